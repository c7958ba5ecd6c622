/*
 * Holds the image and location text views of a device item, bound by id. The constructor passes
 * null as the item view to BaseViewHolder.
 */
package com.brimelio.homeinsurance.adapters.holders;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import uk.co.elnero.retail.android.R;

public class DeviceViewHolder extends BaseViewHolder {

    @BindView(R.id.device_image)
    public ImageView deviceImage;
    @BindView(R.id.device_location)
    public TextView deviceLocation;

    protected DeviceViewHolder() {
        super(null);
    }

}
