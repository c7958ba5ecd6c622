package uk.co.elnero.android.feature_subscription;

/**
 * Navigation graph resource ids.
 */
public final class R$navigation {
  public static final int subscription_navigation_graph = 0x7f100008;
}
