/*
 * Handles pinch-zoom and one-finger panning of a view. onScale folds each detector scale factor
 * into a scale clamped between 1 and 8. onTouchEvent tracks the gesture mode and the drag offset,
 * passes every event to the held ScaleGestureDetector, and then writes the clamped scale and
 * translation onto the view. Both methods share the scale and offset fields, so one instance holds
 * the gesture state of one view.
 */
package com.brimelio.homeinsurance.helpers;

import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewParent;

public class ZoomingHelper {
    private enum Mode {
        NONE, DRAG, ZOOM
    }

    private ZoomingHelper.Mode mode = ZoomingHelper.Mode.NONE;

    private ScaleGestureDetector _scaleDetector;
    private float _scale = 1f, _lastScaleFactor = 0f;

    private float startX = 0f, startY = 0f, dx = 0f, dy = 0f, prevDx = 0f, prevDy = 0f;
    private static final float MIN_ZOOM = 1f, MAX_ZOOM = 8f;
    private boolean wasPointerUp = false;

    public ZoomingHelper(ScaleGestureDetector detector) {
        _scaleDetector = detector;
    }

    public void onScale(ScaleGestureDetector scaleGestureDetector) {
        float scaleFactor = scaleGestureDetector.getScaleFactor();

        // A factor whose sign differs from the previous one is skipped and clears the memory, so
        // the next factor is applied. Example: scale 6 times factor 1.5 gives 9, which is clamped
        // to 8.
        if (_lastScaleFactor == 0
                || (Math.signum(scaleFactor) == Math.signum(_lastScaleFactor))) {
            _scale *= scaleFactor;
            _scale = Math.max(MIN_ZOOM, Math.min(_scale, MAX_ZOOM));
            _lastScaleFactor = scaleFactor;
        } else {
            _lastScaleFactor = 0;
        }
    }

    private void applyScaleAndTranslation(View imageView) {
        imageView.setScaleX(_scale);
        imageView.setScaleY(_scale);
        imageView.setTranslationX(dx);
        imageView.setTranslationY(dy);
    }

    public void onTouchEvent(MotionEvent motionEvent, View imageView, ViewParent viewParent) {
        switch (motionEvent.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                //Touch Pressed.
                if (_scale > MIN_ZOOM) {
                    mode = ZoomingHelper.Mode.DRAG;
                    //LastPoint record
                    startX = motionEvent.getX() - prevDx;
                    startY = motionEvent.getY() - prevDy;
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                //Touch with 2 fingers.
                mode = ZoomingHelper.Mode.ZOOM;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Once one of two fingers lifts, moves are ignored and nothing is applied until
                // ACTION_UP, so the remaining finger does not shift the view.
                wasPointerUp = true;
                mode = ZoomingHelper.Mode.DRAG;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == ZoomingHelper.Mode.DRAG && !wasPointerUp) {
                    //Calculate actual distance for move View.
                    dx = motionEvent.getX() - startX;
                    dy = motionEvent.getY() - startY;
                }
                break;
            case MotionEvent.ACTION_UP:
                wasPointerUp = false;
                mode = ZoomingHelper.Mode.NONE;
                // The saved offset is the last clamped one, because each applied move clamps dx
                // and dy in the same call.
                prevDx = dx;
                prevDy = dy;
                break;
        }

        //Pass the event to the scale detector.
        _scaleDetector.onTouchEvent(motionEvent);

        if ((mode == ZoomingHelper.Mode.DRAG && _scale >= MIN_ZOOM) || mode == ZoomingHelper.Mode.ZOOM) {
            if (!wasPointerUp) {
                //This flag need for avoid pictures scroll.
                viewParent.requestDisallowInterceptTouchEvent(true);
                // The bound equals size*(scale-1)/2. Width 100 at scale 2 gives 50, and scale 1
                // gives 0, which pins the view in place.
                float maxDx = (imageView.getWidth() - (imageView.getWidth() / _scale)) / 2 * _scale;
                float maxDy = (imageView.getHeight() - (imageView.getHeight() / _scale)) / 2 * _scale;
                dx = Math.min(Math.max(dx, -maxDx), maxDx);
                dy = Math.min(Math.max(dy, -maxDy), maxDy);
                applyScaleAndTranslation(imageView);
            }
        }
    }
}
