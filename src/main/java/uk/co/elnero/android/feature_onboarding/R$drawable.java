package uk.co.elnero.android.feature_onboarding;

/**
 * Drawable resource id used by this module; refer to it by name, not by value.
 */
public final class R$drawable {
    public static final int retail_app_back_button_white = 2131231597;
}
