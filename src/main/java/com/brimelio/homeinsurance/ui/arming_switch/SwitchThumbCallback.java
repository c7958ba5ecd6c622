/*
 * Listener interface that receives the switch thumb's x and y coordinates on each move.
 */
package com.brimelio.homeinsurance.ui.arming_switch;

public interface SwitchThumbCallback {
    public void onThumbMove(int x, int y);
}
