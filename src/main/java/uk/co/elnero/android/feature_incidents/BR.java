/*
 * _all, 0, is the field id that marks a whole-value change, which is what LiveData updates report.
 */
package uk.co.elnero.android.feature_incidents;

/**
 * Binding variable ids for this module; setVariable uses them to pick which variable to set.
 */
public class BR {
  public static final int _all = 0;

  public static final int viewModel = 1;
}
