/*
 * Fills and clears the two view fields of an ActivityZonesTableViewHolder from a row view. The
 * constructor must run first, and unbind may then run once.
 */
package com.brimelio.homeinsurance.adapters.holders;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elnero.retail.android.R;

public class ActivityZonesTableViewHolder_ViewBinding implements Unbinder {
    private ActivityZonesTableViewHolder target;

    public ActivityZonesTableViewHolder_ViewBinding(ActivityZonesTableViewHolder target, View source) {
        this.target = target;

        target.cameraName = Utils.findRequiredViewAsType(source, R.id.item_camera_name, "field 'cameraName'", TextView.class);
        target.setZone = Utils.findRequiredViewAsType(source, R.id.item_set_zone_layout, "field 'setZone'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        ActivityZonesTableViewHolder target = this.target;
        // A second unbind finds target already null and throws, so the fields are cleared exactly
        // once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cameraName = null;
        target.setZone = null;
    }
}
