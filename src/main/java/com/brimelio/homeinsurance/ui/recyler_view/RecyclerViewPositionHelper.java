/*
 * Answers position questions through whatever layout manager the list has when the helper is made,
 * testing child bounds itself instead of relying on one manager's API.
 */
package com.brimelio.homeinsurance.ui.recyler_view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Positions of a RecyclerView whatever its layout manager is.
 */
public class RecyclerViewPositionHelper {

    private final RecyclerView recyclerView;
    private final RecyclerView.LayoutManager layoutManager;

    private RecyclerViewPositionHelper(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // Captured once: a layout manager set on the list after createHelper is not seen, so
        // create the helper after setLayoutManager.
        this.layoutManager = recyclerView.getLayoutManager();
    }

    public static RecyclerViewPositionHelper createHelper(RecyclerView recyclerView) {
        if (recyclerView == null) {
            throw new NullPointerException("Recycler View is null");
        }
        return new RecyclerViewPositionHelper(recyclerView);
    }

    public int getItemCount() {
        return layoutManager == null ? 0 : layoutManager.getItemCount();
    }

    /**
     * Adapter position of the first child that is at least partly on screen, or NO_POSITION.
     */
    public int findFirstVisibleItemPosition() {
        if (layoutManager == null) {
            return RecyclerView.NO_POSITION;
        }
        for (int i = 0; i < layoutManager.getChildCount(); i++) {
            View child = layoutManager.getChildAt(i);
            // A child counts if it overlaps 0..height of the list, e.g. top -40 and bottom 30 on
            // an 800-pixel list. Children are checked in the manager's child order, not sorted by
            // their top.
            if (child != null && layoutManager.getDecoratedBottom(child) > 0
                    && layoutManager.getDecoratedTop(child) < recyclerView.getHeight()) {
                return recyclerView.getChildAdapterPosition(child);
            }
        }
        return RecyclerView.NO_POSITION;
    }
}
