// Stand-in for the 3-D Secure SDK's challenge action (not served): the one action ResendClickListener sends.
package threeds.sdk.internal.ui.model.action;

public enum ChallengeAction {
    RESEND
}
