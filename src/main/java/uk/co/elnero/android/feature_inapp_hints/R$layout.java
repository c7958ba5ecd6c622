package uk.co.elnero.android.feature_inapp_hints;

/**
 * Layout ids for this module. Each value must agree with the built resource table.
 */
public final class R$layout {
  public static final int dashboard_tips_fragment = 2131558558;

  public static final int screen_tip_layout = 2131559018;

  public static final int tips_overlay_activity = 2131559081;
}
