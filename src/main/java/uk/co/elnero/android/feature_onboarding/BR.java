/*
 * Integer ids of bindable property names, which the data-binding mapper turns back into strings.
 */
package uk.co.elnero.android.feature_onboarding;

public class BR {
  public static final int _all = 0;

  public static final int view = 5;

  public static final int viewModel = 6;
}
