/*
 * Binds the motion-zones help fragment's got-it button and description text to views by id, and
 * unbind clears both.
 */
package com.brimelio.homeinsurance.fragments.settings;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elnero.retail.android.R;

public class MotionZonesHelpFragment_ViewBinding implements Unbinder {
    private MotionZonesHelpFragment target;

    public MotionZonesHelpFragment_ViewBinding(MotionZonesHelpFragment target, View source) {
        this.target = target;

        // Each lookup throws when the id is missing or the view is not a TextView.
        target.gotIt = Utils.findRequiredViewAsType(source, R.id.got_it_button, "field 'gotIt'", TextView.class);
        target.motionZoneInfo = Utils.findRequiredViewAsType(source, R.id.motion_zone_description_text, "field 'motionZoneInfo'", TextView.class);
    }

    @Override
    public void unbind() {
        MotionZonesHelpFragment target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.gotIt = null;
        target.motionZoneInfo = null;
    }
}
