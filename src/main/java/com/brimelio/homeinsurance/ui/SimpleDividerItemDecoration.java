/*
 * Draws a horizontal divider under each visible RecyclerView row, inset from both sides by the
 * same list edge padding. The drawable is loaded once in the constructor, then moved and painted
 * over the rows for every child on each draw pass.
 */
package com.brimelio.homeinsurance.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import uk.co.elnero.retail.android.R;

public class SimpleDividerItemDecoration extends RecyclerView.ItemDecoration {
    private Drawable mDivider;
    private Context context;

    public SimpleDividerItemDecoration(Context context) {
        this.context = context;
        mDivider = ContextCompat.getDrawable(context, R.drawable.line_divider);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Despite the names, left holds the divider's right edge and right holds its left edge,
        // and setBounds below passes them in left-to-right order: with a width of 1080 and a
        // padding of 48, the divider spans x 48 to 1032.
        int left = parent.getWidth() - context.getResources().getDimensionPixelOffset(R.dimen.list_edge_padding);
        int right = context.getResources().getDimensionPixelOffset(R.dimen.list_edge_padding);

        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // The divider starts just past the child's bottom margin and is as tall as the
            // drawable's intrinsic height.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + mDivider.getIntrinsicHeight();

            mDivider.setBounds(right, top, left, bottom);
            mDivider.draw(c);
        }
    }
}
