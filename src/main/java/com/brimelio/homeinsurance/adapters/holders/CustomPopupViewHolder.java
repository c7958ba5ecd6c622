/*
 * Holds the title, message and button views of a custom popup item, all CustomTextView instances
 * filled in by id through the binding class.
 */
package com.brimelio.homeinsurance.adapters.holders;

import android.view.View;

import butterknife.BindView;

import uk.co.elnero.android.core_android.ui.CustomTextView;

import uk.co.elnero.retail.android.R;

public class CustomPopupViewHolder extends BaseViewHolder {

    @BindView(R.id.custom_popup_title)
    public CustomTextView title;

    @BindView(R.id.custom_popup_message)
    public CustomTextView message;

    @BindView(R.id.custom_popup_button)
    public CustomTextView button;

    public CustomPopupViewHolder(View itemView) {
        super(itemView);
    }
}
