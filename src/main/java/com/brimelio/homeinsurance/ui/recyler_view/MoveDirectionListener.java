/*
 * Callback told whether a scroll moved forward (true) or back.
 */
package com.brimelio.homeinsurance.ui.recyler_view;

public interface MoveDirectionListener {
    void onMove(boolean forward);
}
