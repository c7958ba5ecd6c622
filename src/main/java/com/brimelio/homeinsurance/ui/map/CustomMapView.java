/*
 * Wraps a Google Maps MapView so it acts as one clickable view: every touch is consumed here, and
 * each finger lift calls the stored click listener with this view.
 */
package com.brimelio.homeinsurance.ui.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.maps.MapView;

public class CustomMapView extends MapView {
    private View.OnClickListener clickListener;

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            onMapClicked();
        }
        // Returning true without calling super means the map never receives touches, so it cannot
        // be panned or zoomed by the user.
        return true;
    }

    @Override
    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }

    private void onMapClicked() {
        if (clickListener != null) {
            clickListener.onClick(this);
        }
    }

    public CustomMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomMapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

}
