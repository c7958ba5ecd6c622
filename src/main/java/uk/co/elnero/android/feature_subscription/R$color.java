package uk.co.elnero.android.feature_subscription;

/**
 * Colour resource ids used by this module.
 */
public final class R$color {
  public static final int header_text_color = 0x7f060132;
}
