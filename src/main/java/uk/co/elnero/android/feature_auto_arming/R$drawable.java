package uk.co.elnero.android.feature_auto_arming;

/**
 * Drawable resource ids; the values are assigned at build time, so refer to the names rather than
 * the numbers.
 */
public final class R$drawable {
  public static final int background_toolbar=2131230959;

  public static final int map_ping=2131231483;
}
