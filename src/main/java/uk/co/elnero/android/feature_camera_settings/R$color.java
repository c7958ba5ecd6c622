package uk.co.elnero.android.feature_camera_settings;

/**
 * Color resource IDs for the switch states. Refer to them by field name, because the numbers can
 * change whenever resources change.
 */
public final class R$color {
  public static final int colorSwitchSelected = 0x7f0600db;

  public static final int colorSwitchUnchecked = 0x7f0600dc;
}
