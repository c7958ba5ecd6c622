/*
 * On click, makes the resend button unclickable and then sends ChallengeAction.RESEND to the
 * controller's action handler.
 */
package com.stripe.android.stripe3ds2.listeners;

import android.view.View;

import com.stripe.android.stripe3ds2.views.ThreeDS2Button;

import threeds.sdk.internal.ui.model.action.ChallengeAction;

public final class ResendClickListener implements View.OnClickListener {
    public final ChallengeController binding;
    public final ThreeDS2Button button;

    /**
     * binding must be non-null, because onClick dereferences it. button may be null.
     */
    public ResendClickListener(ChallengeController binding, ThreeDS2Button button) {
        this.binding = binding;
        this.button = button;
    }

    @Override
    public final void onClick(View view) {
        // Block further clicks until the action has been handled
        if (button != null) {
            button.setClickable(false);
        }
        // This runs even when button is null, so the action is still sent without any click
        // blocking.
        binding.actionHandler.handle(ChallengeAction.RESEND);
    }
}
