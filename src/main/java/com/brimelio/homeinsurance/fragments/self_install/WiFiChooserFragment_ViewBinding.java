/*
 * Binds WiFiChooserFragment's RecyclerView field to the layout, throwing if the view is missing or
 * not a RecyclerView. unbind nulls the field and throws on a second call, so the list must be set
 * up while the binding is live.
 */
package com.brimelio.homeinsurance.fragments.self_install;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elnero.retail.android.R;

public class WiFiChooserFragment_ViewBinding implements Unbinder {
  private WiFiChooserFragment target;

  public WiFiChooserFragment_ViewBinding(WiFiChooserFragment target, View source) {
    this.target = target;

    target.wifiChooserList = Utils.findRequiredViewAsType(source, R.id.wifi_chooser_list, "field 'wifiChooserList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WiFiChooserFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wifiChooserList = null;
  }
}
