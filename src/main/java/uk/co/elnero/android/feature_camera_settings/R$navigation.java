package uk.co.elnero.android.feature_camera_settings;

/**
 * Navigation graph resource IDs. Type byte 10 marks navigation.
 */
public final class R$navigation {
  public static final int camera_settings_graph = 0x7f100003;
}
