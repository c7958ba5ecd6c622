package uk.co.elnero.android.feature_inapp_hints;

/**
 * View ids for this module, taken from the same resource table as the drawables.
 */
public final class R$id {
  public static final int fragment_container11 = 2131363139;

  public static final int mainIcon = 2131363737;

  public static final int negativeButton = 2131363923;

  public static final int positiveButton = 2131364051;

  public static final int tipContent = 2131364539;

  public static final int tipTitle = 2131364540;

  public static final int tipsContainer = 2131364542;
}
