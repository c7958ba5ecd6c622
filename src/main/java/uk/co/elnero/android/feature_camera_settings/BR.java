/*
 * Numbers the binding variables 0 to 4; DataBinderMapperImpl's InnerBrLookup maps them back to
 * names.
 */
package uk.co.elnero.android.feature_camera_settings;

/**
 * Holds the data-binding variable ids for this module's layouts.
 */
public class BR {
  public static final int _all = 0;

  public static final int isChecked = 1;

  public static final int room = 2;

  public static final int view = 3;

  public static final int viewModel = 4;
}
