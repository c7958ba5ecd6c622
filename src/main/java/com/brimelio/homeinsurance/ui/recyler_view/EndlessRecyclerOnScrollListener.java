/*
 * Scroll listener that asks its subclass for more items when the list nears its end, then waits
 * until the item count grows before asking again.
 */
package com.brimelio.homeinsurance.ui.recyler_view;

import androidx.recyclerview.widget.RecyclerView;

public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {
    private int previousTotal = 0;
    private boolean loading = true;

    public abstract void onLoadMore();

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        RecyclerViewPositionHelper helper = RecyclerViewPositionHelper.createHelper(recyclerView);

        int visibleItemCount = recyclerView.getChildCount();
        int totalItemCount = helper.getItemCount();
        int firstVisibleItem = helper.findFirstVisibleItemPosition();

        // A load counts as finished only once the adapter holds more items than last recorded, for
        // example 20 growing to 40.
        if (loading && totalItemCount > previousTotal) {
            loading = false;
            previousTotal = totalItemCount;
        }

        // With 40 items and 10 children on screen, this fires once the first visible position
        // reaches 29 or later.
        if (!loading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + 1) ) {
            onLoadMore();
            loading = true;
        }
    }
}
