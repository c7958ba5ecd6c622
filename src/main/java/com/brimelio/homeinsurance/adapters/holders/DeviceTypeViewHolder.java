package com.brimelio.homeinsurance.adapters.holders;

import android.widget.ImageView;

import butterknife.BindView;

import uk.co.elnero.android.core_android.ui.CustomTextView;

public class DeviceTypeViewHolder extends BaseViewHolder {

    @BindView
    public ImageView typeImage;
    @BindView
    public CustomTextView typeName;
    /**
     * Calls the base class with a null view, so this constructor supplies no item view.
     */
    protected DeviceTypeViewHolder() {
        super(null);
    }
}
