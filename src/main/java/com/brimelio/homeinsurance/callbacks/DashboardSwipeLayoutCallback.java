/*
 * Tells a listener that a swipe layout was swiped, giving the direction as a string.
 */
package com.brimelio.homeinsurance.callbacks;

import mobile.sarproj.com.layout.SwipeLayout;

public interface DashboardSwipeLayoutCallback {

    public void onSwipe(SwipeLayout layout, String direction);
}
