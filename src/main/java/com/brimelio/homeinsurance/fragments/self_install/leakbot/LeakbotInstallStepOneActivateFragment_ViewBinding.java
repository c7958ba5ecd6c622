/*
 * Binding for the activation step. It fills activateGif and attaches a debounced click listener to
 * the ready-to-connect button that calls onNextClick; unbind reverses both.
 */
package com.brimelio.homeinsurance.fragments.self_install.leakbot;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uk.co.elnero.retail.android.R;

public class LeakbotInstallStepOneActivateFragment_ViewBinding implements Unbinder {
    private LeakbotInstallStepOneActivateFragment target;

    private View readyToConnectButton;

    public LeakbotInstallStepOneActivateFragment_ViewBinding(final LeakbotInstallStepOneActivateFragment target, View source) {
        this.target = target;

        // Throws IllegalStateException if the id is missing or is not an ImageView, so a layout
        // change shows up at bind time.
        target.activateGif = Utils.findRequiredViewAsType(source, R.id.leakbot_install_step_one_activate_gif, "field 'activateGif'", ImageView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.leakbot_install_step_one_ready_to_connect_button, "method 'onNextClick'");
        readyToConnectButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onNextClick();
            }
        });
    }

    @Override
    public void unbind() {
        LeakbotInstallStepOneActivateFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // After this, any further unbind hits the check above.
        this.target = null;

        target.activateGif = null;

        // Removes the listener that captured target, so the view no longer keeps the fragment
        // reachable.
        readyToConnectButton.setOnClickListener(null);
        readyToConnectButton = null;
    }
}
