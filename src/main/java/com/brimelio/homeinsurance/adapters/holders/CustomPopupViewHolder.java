package com.brimelio.homeinsurance.adapters.holders;

import android.view.View;

import butterknife.BindView;

import uk.co.elnero.android.core_android.ui.CustomTextView;

/**
 * All three text views are required by the binding, so the popup layout must define each id.
 */
public class CustomPopupViewHolder extends BaseViewHolder {

    @BindView
    public CustomTextView title;

    @BindView
    public CustomTextView message;

    @BindView
    public CustomTextView button;

    public CustomPopupViewHolder(View itemView) {
        super(itemView);
    }
}
