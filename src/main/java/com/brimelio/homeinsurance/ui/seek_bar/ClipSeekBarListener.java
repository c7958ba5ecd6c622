/*
 * Callback given the seek bar's progress when the user releases the thumb.
 */
package com.brimelio.homeinsurance.ui.seek_bar;

public interface ClipSeekBarListener {
    void onClipTimeSelected(int time);
}
