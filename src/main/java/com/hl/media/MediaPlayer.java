/*
 * Playback control contract covering state, play, pause, seek and duration queries.
 */
package com.hl.media;

import androidx.annotation.Keep;

@Keep
public interface MediaPlayer {

    int getState();
    void playing();
    void paused();
    int seekTo(long timestamp);
    long getDuration();
}
