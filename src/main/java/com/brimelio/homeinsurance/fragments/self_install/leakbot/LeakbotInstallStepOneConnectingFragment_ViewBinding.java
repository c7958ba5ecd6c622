/*
 * Binding for the connecting step. It resolves hubLog from the view and clears it on unbind; the
 * step has no click bindings.
 */
package com.brimelio.homeinsurance.fragments.self_install.leakbot;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elnero.retail.android.R;

public class LeakbotInstallStepOneConnectingFragment_ViewBinding implements Unbinder {
    private LeakbotInstallStepOneConnectingFragment target;

    public LeakbotInstallStepOneConnectingFragment_ViewBinding(LeakbotInstallStepOneConnectingFragment target, View source) {
        this.target = target;

        // Fails with IllegalStateException if the layout lacks this id or the view is not a
        // TextView.
        target.hubLog = Utils.findRequiredViewAsType(source, R.id.leakbot_step_connection_log, "field 'hubLog'", TextView.class);
    }

    @Override
    public void unbind() {
        LeakbotInstallStepOneConnectingFragment target = this.target;
        // Rejects a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.hubLog = null;
    }
}
