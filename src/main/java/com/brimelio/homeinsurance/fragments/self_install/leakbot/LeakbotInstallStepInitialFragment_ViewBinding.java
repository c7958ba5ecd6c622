/*
 * Binding for the initial step. It looks up the second description block as a plain View and the
 * first part as a TextView, and routes the step button to onNextClick.
 */
package com.brimelio.homeinsurance.fragments.self_install.leakbot;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uk.co.elnero.retail.android.R;

public class LeakbotInstallStepInitialFragment_ViewBinding implements Unbinder {
    private LeakbotInstallStepInitialFragment target;

    private View initialButton;

    public LeakbotInstallStepInitialFragment_ViewBinding(final LeakbotInstallStepInitialFragment target, View source) {
        this.target = target;

        // No type is checked for descriptionPartTwo, so any View with this id is accepted.
        target.descriptionPartTwo = Utils.findRequiredView(source, R.id.leakbot_install_step_initial_description_part_2, "field 'descriptionPartTwo'");
        target.descriptionPartOneText = Utils.findRequiredViewAsType(source, R.id.leakbot_install_step_initial_description_part_1_text, "field 'descriptionPartOneText'", TextView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.leakbot_install_step_initial_button, "method 'onNextClick'");
        initialButton = view;
        // The debounced listener ignores clicks until the main thread has run its queued
        // re-enable, so one rapid double tap advances the flow once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onNextClick();
            }
        });
    }

    @Override
    public void unbind() {
        LeakbotInstallStepInitialFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.descriptionPartTwo = null;
        target.descriptionPartOneText = null;

        // Removing the listener drops its reference to the fragment before the button field is
        // cleared.
        initialButton.setOnClickListener(null);
        initialButton = null;
    }
}
