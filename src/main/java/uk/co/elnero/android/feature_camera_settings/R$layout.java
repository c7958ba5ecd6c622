package uk.co.elnero.android.feature_camera_settings;

/**
 * Layout resource IDs. Type byte 0d marks layouts, as in 0x7f0d0083.
 */
public final class R$layout {
  public static final int camera_advanced_diagnostics_fragment = 0x7f0d0083;

  public static final int camera_firmware_update_available_fragment = 0x7f0d0084;

  public static final int camera_firmware_update_complete_fragment = 0x7f0d0085;

  public static final int camera_firmware_update_failed_fragment = 0x7f0d0086;

  public static final int camera_firmware_update_install_fragment = 0x7f0d0087;

  public static final int camera_location_fragment = 0x7f0d0089;

  /**
   * The row layout inflated once per entry in camera_location_recycler_view.
   */
  public static final int camera_location_item = 0x7f0d008a;

  /**
   * The activity layout, which holds nav_host_fragment. The fragment layouts below are inflated by
   * destinations in the graph.
   */
  public static final int camera_settings_activity = 0x7f0d008b;

  public static final int camera_settings_fragment = 0x7f0d008c;
}
