/*
 * ButterKnife binding for the error fragment. It fills both message TextViews and wires the fit
 * button to onNextClick, keeping the button so unbind can remove its listener.
 */
package com.brimelio.homeinsurance.fragments.self_install.leakbot;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uk.co.elnero.retail.android.R;

public class LeakbotInstallStepConnectionErrorFragment_ViewBinding implements Unbinder {
    private LeakbotInstallStepConnectionErrorFragment target;

    private View fitButton;

    /**
     * target is final so the anonymous listener can call back into the fragment.
     */
    public LeakbotInstallStepConnectionErrorFragment_ViewBinding(final LeakbotInstallStepConnectionErrorFragment target, View source) {
        this.target = target;

        target.errorMessageFirstLine = Utils.findRequiredViewAsType(source, R.id.leakbot_installation_fail_first_line, "field 'errorMessageFirstLine'", TextView.class);
        target.errorMessageSecondLine = Utils.findRequiredViewAsType(source, R.id.leakbot_installation_fail_second_line, "field 'errorMessageSecondLine'", TextView.class);

        View view;
        // The method string only appears in the exception message if the id is missing.
        view = Utils.findRequiredView(source, R.id.leakbot_install_step_connection_error_fit_button, "method 'onNextClick'");
        fitButton = view;
        // DebouncingOnClickListener drops further clicks until the main thread has handled the
        // current one, so a rapid double tap calls onNextClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onNextClick();
            }
        });
    }

    @Override
    public void unbind() {
        LeakbotInstallStepConnectionErrorFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.errorMessageFirstLine = null;
        target.errorMessageSecondLine = null;

        // Clearing the listener breaks the button's reference back to the fragment.
        fitButton.setOnClickListener(null);
        fitButton = null;
    }
}
