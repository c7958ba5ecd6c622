package com.brimelio.homeinsurance.adapters.holders;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

public class ActivityZonesTableViewHolder extends BaseViewHolder {

    @BindView
    public TextView cameraName;
    @BindView
    public RelativeLayout setZone;

    /**
     * Passes a null view to the base class, so this holder is never given an item view by this
     * constructor.
     */
    protected ActivityZonesTableViewHolder() {
        super(null);
    }
}
