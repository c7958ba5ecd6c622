/*
 * Integer ids for binding variable names, which the mapper's convertBrIdToString turns back into
 * names.
 */
package uk.co.elnero.android.feature_add_device;

public class BR {
  public static final int _all = 0;

  public static final int isChecked = 2;

  public static final int item = 3;

  public static final int room = 4;

  public static final int view = 5;

  public static final int viewModel = 6;
}
