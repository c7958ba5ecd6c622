/*
 * Reports the segment position chosen through selectItem, including taps.
 */
package com.brimelio.homeinsurance.ui.segmented_control;

public interface SegmentedViewCallback {
    void onSelectedItemChanged(int selectedItemPosition);
}
