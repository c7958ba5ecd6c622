package com.brimelio.homeinsurance.adapters.holders;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

public class DeviceViewHolder extends BaseViewHolder {

    @BindView
    public ImageView deviceImage;
    @BindView
    public TextView deviceLocation;

    /**
     * Hands a null view to the base class, so this constructor supplies no item view.
     */
    protected DeviceViewHolder() {
        super(null);
    }

}
