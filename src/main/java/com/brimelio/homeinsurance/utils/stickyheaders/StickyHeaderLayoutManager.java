/*
 * A top-to-bottom LinearLayoutManager for section lists, with a lookup of the first section holder
 * still on screen.
 */
package com.brimelio.homeinsurance.utils.stickyheaders;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Vertical list layout for a SectioningAdapter: each section's header, items and footer follow
 * one another.
 */
public class StickyHeaderLayoutManager extends LinearLayoutManager {

    public StickyHeaderLayoutManager() {
        super(null, RecyclerView.VERTICAL, false);
    }

    /**
     * The holder of the first child at least partly on screen; headers are passed over unless
     * includeHeaders.
     */
    public SectioningAdapter.ViewHolder getFirstVisibleItemViewHolder(boolean includeHeaders) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Children come in layout order, top first; one whose bottom is at or above the list's
            // top has scrolled fully away, and the next one qualifies, even a footer.
            if (child == null || getDecoratedBottom(child) <= 0) {
                continue;
            }
            RecyclerView recyclerView = (RecyclerView) child.getParent();
            RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(child);
            if (!(holder instanceof SectioningAdapter.ViewHolder)) {
                continue;
            }
            if (!includeHeaders && holder instanceof SectioningAdapter.HeaderViewHolder) {
                continue;
            }
            return (SectioningAdapter.ViewHolder) holder;
        }
        // Null when no children are laid out or all of them are skipped.
        return null;
    }
}
