package uk.co.elnero.android.feature_onboarding;

/**
 * Resource id of the navigation graph that holds the onboarding destinations and actions.
 */
public final class R$navigation {
    public static final int onboarding_graph = 2131755014;
}
