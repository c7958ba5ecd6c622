package uk.co.elnero.android.feature_subscription;

/**
 * Drawable resource ids used by this module.
 */
public final class R$drawable {
  public static final int icon_hex_success = 0x7f08024c;

  public static final int icon_hex_warning = 0x7f08024d;

  public static final int icon_timesx = 0x7f080257;
}
