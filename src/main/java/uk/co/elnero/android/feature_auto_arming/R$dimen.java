package uk.co.elnero.android.feature_auto_arming;

/**
 * Dimension resource ids; the values are assigned at build time, so refer to the names rather than
 * the numbers.
 */
public final class R$dimen {
  public static final int big_radius=2131165295;

  public static final int map_radius_stroke=2131165696;

  public static final int small_radius=2131166086;
}
