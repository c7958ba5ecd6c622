/*
 * Relative layout that pinch-zooms its first child. It gives a scale detector to ZoomingHelper and
 * forwards every touch event to it, together with the first child and the parent. Scale callbacks
 * are routed to the helper as well.
 */
package com.brimelio.homeinsurance.ui.zoomables;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.RelativeLayout;

import com.brimelio.homeinsurance.helpers.ZoomingHelper;

public class ZoomableViewGroup extends RelativeLayout implements ScaleGestureDetector.OnScaleGestureListener {

    private ZoomingHelper zoomingHelper;

    public ZoomableViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);

        initHelper();
    }

    public ZoomableViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initHelper();
    }

    /**
     * Field initializers run before the constructor body, so the detector exists when initHelper
     * hands it to the helper.
     */
    final ScaleGestureDetector scaleDetector = new ScaleGestureDetector(getContext(), this);

    private void initHelper() {
        zoomingHelper = new ZoomingHelper(scaleDetector);
    }

    @Override
    public boolean onScale(ScaleGestureDetector scaleGestureDetector) {
        zoomingHelper.onScale(scaleGestureDetector);
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        zoomingHelper.onTouchEvent(ev, getChild(), getParent());

        // Returning true claims every touch sequence, so views behind this layout don't receive
        // these events.
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector scaleGestureDetector) {
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector scaleGestureDetector) {

    }

    private View getChild() {
        return getChildAt(0);
    }

}
