/*
 * Integer ids for data-binding variables. DataBinderMapperImpl maps these same numbers back to
 * their names.
 */
package uk.co.elnero.android.feature_inapp_shop;

public class BR {
  public static final int _all = 0;

  public static final int item = 3;

  public static final int viewModel = 6;
}
