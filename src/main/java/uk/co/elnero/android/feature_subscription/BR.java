/*
 * Holds the integer id of the single binding variable named view.
 */
package uk.co.elnero.android.feature_subscription;

public class BR {
  public static final int view = 5;
}
