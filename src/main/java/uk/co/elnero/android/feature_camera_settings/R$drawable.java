package uk.co.elnero.android.feature_camera_settings;

/**
 * Drawable resource IDs for the left, middle and right switch segment backgrounds.
 */
public final class R$drawable {
  /**
   * Android resource IDs follow the 0xPPTTEEEE layout. 0x7f is the app package, 08 is this
   * drawable type, and 042c is the entry index.
   */
  public static final int switch_price_background_left = 0x7f08042c;

  public static final int switch_price_background_right = 0x7f08042d;

  public static final int switch_transparent_background_left = 0x7f08042e;

  public static final int switch_transparent_background_middle = 0x7f08042f;

  public static final int switch_transparent_background_right = 0x7f080430;
}
