/*
 * Wraps a platform VideoView that fills the frame and hands every playback call straight to it.
 * The frame keeps no state of its own, so each call does and returns what the VideoView does.
 */
package com.brimelio.homeinsurance.ui.ijk_player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.VideoView;

/**
 * The clip player: a frame holding the video surface as its first child, with the playback
 * position and length of the clip in it (milliseconds).
 */
public class IjkVideoView extends FrameLayout {

    private final VideoView videoView;

    public IjkVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IjkVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        videoView = new VideoView(context);
        // Index 0 puts the surface under any children added later, such as views from the layout,
        // so those are drawn above it.
        addView(videoView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    public void setVideoPath(String path) {
        videoView.setVideoPath(path);
    }

    public void start() {
        videoView.start();
    }

    public void seekTo(int position) {
        videoView.seekTo(position);
    }

    public void stopPlayback() {
        videoView.stopPlayback();
    }

    public int getCurrentPosition() {
        return videoView.getCurrentPosition();
    }

    public int getDuration() {
        return videoView.getDuration();
    }
}
