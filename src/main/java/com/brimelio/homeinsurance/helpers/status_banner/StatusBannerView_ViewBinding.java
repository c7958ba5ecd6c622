/*
 * Finds the banner's text and chevron views inside the given root and stores them in
 * StatusBannerView's fields; unbind clears them again.
 */
package com.brimelio.homeinsurance.helpers.status_banner;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elnero.android.core_android.ui.CustomTextView;
import uk.co.elnero.retail.android.R;

/** @noinspection ALL*/
public class StatusBannerView_ViewBinding implements Unbinder {
  private StatusBannerView target;

  public StatusBannerView_ViewBinding(StatusBannerView target, View view) {
    this.target = target;

    // Throws if either id is missing or the view has another type, so a layout mismatch fails at
    // bind time.
    target.statusBannerText = Utils.findRequiredViewAsType(view, R.id.status_banner_text, "field 'statusBannerText'", CustomTextView.class);
    target.chevronButton = Utils.findRequiredViewAsType(view, R.id.chevron_icon, "field 'chevronButton'", ImageView.class);
  }

  @Override
  public void unbind() {
    StatusBannerView target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBannerText = null;
    target.chevronButton = null;
  }
}
