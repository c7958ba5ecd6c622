package uk.co.elnero.android.feature_camera_settings;

/**
 * Menu resource IDs. Type byte 0e marks menus.
 */
public final class R$menu {
  public static final int menu_help = 0x7f0e0007;
}
