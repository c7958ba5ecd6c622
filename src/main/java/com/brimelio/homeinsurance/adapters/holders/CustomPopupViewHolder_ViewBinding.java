/*
 * Resolves the popup's title, message and button views from the item view by id into the holder,
 * and clears them again on unbind.
 */
package com.brimelio.homeinsurance.adapters.holders;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elnero.android.core_android.ui.CustomTextView;
import uk.co.elnero.retail.android.R;

public class CustomPopupViewHolder_ViewBinding implements Unbinder {
    private CustomPopupViewHolder target;

    public CustomPopupViewHolder_ViewBinding(CustomPopupViewHolder target, View source) {
        this.target = target;

        // All three lookups are required and typed, so a missing or differently typed view aborts
        // construction with an exception.
        target.title = Utils.findRequiredViewAsType(source, R.id.custom_popup_title, "field 'title'", CustomTextView.class);
        target.message = Utils.findRequiredViewAsType(source, R.id.custom_popup_message, "field 'message'", CustomTextView.class);
        target.button = Utils.findRequiredViewAsType(source, R.id.custom_popup_button, "field 'button'", CustomTextView.class);
    }

    @Override
    public void unbind() {
        CustomPopupViewHolder target = this.target;
        // Unbind works once; a repeat call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.message = null;
        target.button = null;
    }
}
