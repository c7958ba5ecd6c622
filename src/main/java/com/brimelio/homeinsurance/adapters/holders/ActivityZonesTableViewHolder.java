/*
 * Holds the camera name text and the set-zone layout of one activity zones table row, filled in by
 * id from the @BindView annotations.
 */
package com.brimelio.homeinsurance.adapters.holders;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import uk.co.elnero.retail.android.R;

public class ActivityZonesTableViewHolder extends BaseViewHolder {

    @BindView(R.id.item_camera_name)
    public TextView cameraName;
    @BindView(R.id.item_set_zone_layout)
    public RelativeLayout setZone;

    protected ActivityZonesTableViewHolder() {
        super(null);
    }
}
