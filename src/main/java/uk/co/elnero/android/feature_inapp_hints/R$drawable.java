package uk.co.elnero.android.feature_inapp_hints;

/**
 * Drawable ids for this module. The values are fixed resource ids and must agree with the built
 * resource table.
 */
public final class R$drawable {
  public static final int equal_triangle_indicator = 2131231156;

  public static final int top_triangle_indicator = 2131231817;
}
