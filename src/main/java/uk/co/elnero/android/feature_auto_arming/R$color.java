package uk.co.elnero.android.feature_auto_arming;

/**
 * Colour resource ids; the values are assigned at build time, so refer to the names rather than
 * the numbers.
 */
public final class R$color {
  public static final int map_blue_color=2131100049;

  public static final int map_blue_color_transparent=2131100050;

  public static final int settings_gray_color=2131100495;
}
