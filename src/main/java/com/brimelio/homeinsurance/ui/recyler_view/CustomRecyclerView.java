/*
 * Turns vertical scrolling of a RecyclerView into a forward or backward signal: a scroll listener
 * added in the constructor reports each vertical step to a replaceable MoveDirectionListener.
 */
package com.brimelio.homeinsurance.ui.recyler_view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class CustomRecyclerView extends RecyclerView {

    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Steps of zero or one pixel either way are ignored; dy of 5 reports true, dy of -5
            // reports false.
            if (Math.abs(dy) > 1) {
                moveDirectionListener.onMove(dy > 0);
            }
        }
    };

    /**
     * Starts as a no-op so the scroll listener can call it without a null check; the setter
     * ignores null to keep that so.
     */
    private MoveDirectionListener moveDirectionListener = (forward) -> {};

    public CustomRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnScrollListener(scrollListener);
    }

    public void setMoveDirectionListener(MoveDirectionListener moveDirectionListener) {
        if (moveDirectionListener != null) {
            this.moveDirectionListener = moveDirectionListener;
        }
    }
}
