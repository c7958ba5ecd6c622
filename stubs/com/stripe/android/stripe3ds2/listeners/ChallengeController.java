// Stand-in for the 3-D Secure challenge controller that ResendClickListener reports to (not in the served SDK).
package com.stripe.android.stripe3ds2.listeners;

import threeds.sdk.internal.ui.model.action.ChallengeAction;

public class ChallengeController {
    public interface ActionHandler {
        void handle(ChallengeAction action);
    }

    public final ActionHandler actionHandler;

    public ChallengeController(ActionHandler actionHandler) {
        this.actionHandler = actionHandler;
    }
}
