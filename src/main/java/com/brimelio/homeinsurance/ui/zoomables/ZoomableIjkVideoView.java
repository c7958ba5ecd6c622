/*
 * Video view that adds pinch zoom, click detection and periodic progress reporting. A scale
 * detector and every touch event go to a ZoomingHelper, which acts on the first child and the
 * parent. From construction, a handler posts a runnable every 100 ms that passes the current
 * position and duration to the listener. Detaching clears the handler's queue and nulls the
 * handler, which ends that loop.
 */
package com.brimelio.homeinsurance.ui.zoomables;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.brimelio.homeinsurance.helpers.ZoomingHelper;
import com.brimelio.homeinsurance.ui.ijk_player.IjkVideoView;

public class ZoomableIjkVideoView extends IjkVideoView implements ScaleGestureDetector.OnScaleGestureListener {

    private ZoomingHelper zoomingHelper;
    private float startX;
    private float startY;

    /**
     * Starts as a no-op so the progress runnable can call it before any listener is set;
     * setVideoViewListener ignores null to keep it non-null.
     */
    private ZoomableIjkVideoViewListener videoViewListener = (position, duration) -> {};

    private Handler progressCheckHandler = new Handler();

    public ZoomableIjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initHelper();
        // progressCheckRunnable is a field initializer, so it is already set when this runs from
        // the constructor body.
        initProgressCheck();
    }

    public ZoomableIjkVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initHelper();
        initProgressCheck();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (progressCheckHandler != null) {
            progressCheckHandler.removeCallbacksAndMessages(null);
            progressCheckHandler = null;
        }
        super.onDetachedFromWindow();
    }

    /**
     * Field initializers run before the constructor body, so the detector exists when initHelper
     * hands it to ZoomingHelper.
     */
    final ScaleGestureDetector scaleDetector = new ScaleGestureDetector(getContext(), this);

    @Override
    public boolean onScale(ScaleGestureDetector scaleGestureDetector) {
        zoomingHelper.onScale(scaleGestureDetector);
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector scaleGestureDetector) {
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector scaleGestureDetector) {

    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                startX = ev.getX();
                startY = ev.getY();
                break;
            }
            case MotionEvent.ACTION_UP: {
                float endX = ev.getX();
                float endY = ev.getY();
                // A press counts as a click when the finger moved no more than 200 px on each
                // axis; 150 px across and 250 px down is not a click.
                if (isAClick(startX, endX, startY, endY)) {
                    performClick();
                }
                break;
            }
        }

        // Every event, click or not, still reaches the zoom helper, and returning true claims the
        // whole touch sequence.
        zoomingHelper.onTouchEvent(ev, getChild(), getParent());

        return true;
    }

    public void setVideoViewListener(ZoomableIjkVideoViewListener videoViewListener) {
        if (videoViewListener != null) {
            this.videoViewListener = videoViewListener;
        }
    }

    private void initHelper() {
        zoomingHelper = new ZoomingHelper(scaleDetector);
    }

    private void initProgressCheck() {
        progressCheckHandler.postDelayed(progressCheckRunnable, 100);
    }

    // Reports playback progress every 100 ms until the view is detached
    Runnable progressCheckRunnable = new Runnable() {
        @Override
        public void run() {
            if (progressCheckHandler != null) {
                videoViewListener.onPlayerValueChanged(getCurrentPosition(), getDuration());
                progressCheckHandler.postDelayed(this, 100);
            }
        }
    };

    private View getChild() {
        return getChildAt(0);
    }

    private boolean isAClick(float startX, float endX, float startY, float endY) {
        float differenceX = Math.abs(startX - endX);
        float differenceY = Math.abs(startY - endY);
        return !(differenceX > 200 || differenceY > 200);
    }
}
