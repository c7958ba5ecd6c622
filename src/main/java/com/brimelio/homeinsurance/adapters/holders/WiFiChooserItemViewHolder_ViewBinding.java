/*
 * Binds a WiFiChooserItemViewHolder to four views under a source view and clears them in unbind.
 */
package com.brimelio.homeinsurance.adapters.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elnero.retail.android.R;

public class WiFiChooserItemViewHolder_ViewBinding implements Unbinder {
  private WiFiChooserItemViewHolder target;

  public WiFiChooserItemViewHolder_ViewBinding(WiFiChooserItemViewHolder target, View source) {
    this.target = target;

    // These three lookups are typed, so each id must be present with the stated class. Otherwise
    // construction throws with the field name quoted.
    target.networkName = Utils.findRequiredViewAsType(source, R.id.wifi_network_name, "field 'networkName'", TextView.class);
    target.networkSignal = Utils.findRequiredViewAsType(source, R.id.wifi_network_signal_level, "field 'networkSignal'", ImageView.class);
    target.networkLockIcon = Utils.findRequiredViewAsType(source, R.id.wifi_network_lock_icon, "field 'networkLockIcon'", ImageView.class);
    // main_view is looked up untyped, as SoftwareViewHolder_ViewBinding also does for its
    // mainView, so any View type at that id is accepted.
    target.mainView = Utils.findRequiredView(source, R.id.main_view, "field 'mainView'");
  }

  @Override
  public void unbind() {
    WiFiChooserItemViewHolder target = this.target;
    // A second unbind throws, since the first already dropped target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.networkName = null;
    target.networkSignal = null;
    target.networkLockIcon = null;
    target.mainView = null;
  }
}
