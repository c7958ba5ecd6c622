package uk.co.elnero.android.feature_subscription;

/**
 * Menu resource ids.
 */
public final class R$menu {
  public static final int menu_help = 0x7f0e0007;
}
