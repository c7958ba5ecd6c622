package uk.co.elnero.android.feature_auto_arming;

/**
 * Menu resource ids; the value is assigned at build time.
 */
public final class R$menu {
  public static final int menu_help=2131623943;
}
