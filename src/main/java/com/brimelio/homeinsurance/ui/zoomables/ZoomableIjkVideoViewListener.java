/*
 * Callback that receives the player's current position and total duration on each progress tick.
 */
package com.brimelio.homeinsurance.ui.zoomables;

public interface ZoomableIjkVideoViewListener {

    void onPlayerValueChanged(int position, int duration);
}
