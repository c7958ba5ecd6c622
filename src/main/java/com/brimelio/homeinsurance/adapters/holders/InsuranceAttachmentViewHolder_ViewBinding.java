/*
 * Looks up the attachment item's text, image, remove icon and main view in a source view and
 * assigns them to an InsuranceAttachmentViewHolder, releasing them on unbind.
 */
package com.brimelio.homeinsurance.adapters.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elnero.retail.android.R;

public class InsuranceAttachmentViewHolder_ViewBinding implements Unbinder {
  private InsuranceAttachmentViewHolder target;

  public InsuranceAttachmentViewHolder_ViewBinding(InsuranceAttachmentViewHolder target, View source) {
    this.target = target;

    // Lookups run in this order and stop at the first missing id or wrong type with an
    // IllegalStateException, leaving earlier fields set.
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.item_attachment_text, "field 'textViewTitle'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.item_attachment_image, "field 'imageView'", ImageView.class);
    target.removeIcon = Utils.findRequiredViewAsType(source, R.id.item_attachment_remove_icon, "field 'removeIcon'", ImageView.class);
    // mainView is checked only for presence, not type.
    target.mainView = Utils.findRequiredView(source, R.id.main_view, "field 'mainView'");
  }

  @Override
  public void unbind() {
    InsuranceAttachmentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewTitle = null;
    target.imageView = null;
    target.removeIcon = null;
    target.mainView = null;
  }
}
