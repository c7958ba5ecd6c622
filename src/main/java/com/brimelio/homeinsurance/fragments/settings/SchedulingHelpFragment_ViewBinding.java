/*
 * Binds the scheduling help fragment's got-it button and auto-arming text to views by id, and
 * unbind clears both.
 */
package com.brimelio.homeinsurance.fragments.settings;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elnero.retail.android.R;

public class SchedulingHelpFragment_ViewBinding implements Unbinder {
    private SchedulingHelpFragment target;

    public SchedulingHelpFragment_ViewBinding(SchedulingHelpFragment target, View source) {
        this.target = target;

        // Each lookup throws when the id is missing or the view is not a TextView.
        target.gotIt = Utils.findRequiredViewAsType(source, R.id.got_it_button, "field 'gotIt'", TextView.class);
        target.autoArmingInfo = Utils.findRequiredViewAsType(source, R.id.subscription_help_auto_arming_info, "field 'autoArmingInfo'", TextView.class);
    }

    @Override
    public void unbind() {
        SchedulingHelpFragment target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.gotIt = null;
        target.autoArmingInfo = null;
    }
}
