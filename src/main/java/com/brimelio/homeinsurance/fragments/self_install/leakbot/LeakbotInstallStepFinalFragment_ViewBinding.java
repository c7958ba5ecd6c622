/*
 * Wires the final step's button to onNextClick through a debounced listener and removes that
 * listener on unbind. The fragment has no bound fields, so only the button reference is kept.
 */
package com.brimelio.homeinsurance.fragments.self_install.leakbot;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uk.co.elnero.retail.android.R;

public class LeakbotInstallStepFinalFragment_ViewBinding implements Unbinder {
    private LeakbotInstallStepFinalFragment target;

    private View finalButton;

    public LeakbotInstallStepFinalFragment_ViewBinding(final LeakbotInstallStepFinalFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout has no view with this id, and the string names
        // onNextClick in that message.
        view = Utils.findRequiredView(source, R.id.leakbot_install_step_final_button, "method 'onNextClick'");
        finalButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onNextClick();
            }
        });
    }

    @Override
    public void unbind() {
        LeakbotInstallStepFinalFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a repeated unbind throw.
        this.target = null;

        finalButton.setOnClickListener(null);
        finalButton = null;
    }
}
