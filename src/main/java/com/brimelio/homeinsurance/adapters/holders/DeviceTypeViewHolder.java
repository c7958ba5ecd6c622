/*
 * Holds the image view and CustomTextView name shown for one device type. Its constructor passes
 * null as the item view to BaseViewHolder.
 */
package com.brimelio.homeinsurance.adapters.holders;

import android.widget.ImageView;

import butterknife.BindView;

import uk.co.elnero.android.core_android.ui.CustomTextView;

import uk.co.elnero.retail.android.R;

public class DeviceTypeViewHolder extends BaseViewHolder {

    @BindView(R.id.device_type_image)
    public ImageView typeImage;
    @BindView(R.id.device_type_name)
    public CustomTextView typeName;
    protected DeviceTypeViewHolder() {
        super(null);
    }
}
