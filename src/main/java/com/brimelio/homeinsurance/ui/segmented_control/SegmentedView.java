/*
 * Builds a horizontal row of tappable text segments, one for each string passed to setButtons, and
 * highlights the segment at selectedItem. setButtons inflates one view per label and keeps a
 * holder for each in textViews, which runs parallel to buttonsText. Later color or selection
 * changes rerun updateItemView over those holders instead of inflating again. Each segment's
 * background is a rectangle built in code with rounded outer ends, and its colors come from the
 * shared SegmentedViewColors. A tap goes through selectItem, which redraws the row and then
 * notifies the callback.
 */
package com.brimelio.homeinsurance.ui.segmented_control;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import uk.co.elnero.retail.android.R;

public class SegmentedView extends LinearLayout {

    /**
     * Index of the highlighted segment. It is not range-checked, so a value outside 0..length-1
     * highlights no segment.
     */
    private int selectedItem;
    private String[] buttonsText = new String[0];
    private SegmentedViewHolder[] textViews = new SegmentedViewHolder[0];
    /**
     * Never null: it starts as the no-op from prepareDefaultCallback, and setCallback ignores
     * null.
     */
    private SegmentedViewCallback callback;
    private SegmentedViewColors viewColors = new SegmentedViewColors();
    /**
     * Both are in pixels. strokeSize also sets how far each segment after the first extends to the
     * left.
     */
    private int cornerRadius = 8;
    private int strokeSize = 3;

    public SegmentedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        prepareDefaultCallback();
    }

    /**
     * Unlike setSelectedItem, this also reports the index to the callback. Taps reach selection
     * through this method.
     */
    public void selectItem(int item) {
        setSelectedItem(item);
        callback.onSelectedItemChanged(item);
    }

    /**
     * Redraws without notifying the callback, for setting the selection from code.
     */
    public void setSelectedItem(int item) {
        selectedItem = item;
        refreshItemsData();
    }

    public int getSelectedItem() {
        return selectedItem;
    }

    public void setCallback(SegmentedViewCallback callback) {
        if (callback != null) {
            this.callback = callback;
        }
    }

    /**
     * A null argument keeps the current colors but still redraws.
     */
    public void setViewColors(SegmentedViewColors viewColors) {
        if (viewColors != null) {
            this.viewColors = viewColors;
        }
        refreshItemsData();
    }

    /**
     * Null or empty input keeps the previous labels, but the views are still rebuilt from them.
     */
    public void setButtons(String[] buttons) {
        if (buttons != null && buttons.length > 0) {
            buttonsText = buttons;
            textViews = new SegmentedViewHolder[buttons.length];
        }
        initViews();
    }

    private void initViews() {
        removeAllViews();
        for (int i = 0; i < buttonsText.length; i++) {
            prepareItem(i);
        }
    }

    private void refreshItemsData() {
        for (int i = 0; i < textViews.length; i++) {
            updateItemView(i, textViews[i]);

        }
    }

    /**
     * Styling happens before addView, and the holder is stored so refreshItemsData can restyle
     * this segment later.
     */
    private void prepareItem(int itemPosition) {
        View baseView = LayoutInflater.from(getContext()).inflate(R.layout.segmented_view_item, null);
        TextView textView = baseView.findViewById(R.id.segmented_view_text);
        textView.setOnClickListener(onItemClick(itemPosition));
        SegmentedViewHolder viewHolder = new SegmentedViewHolder(baseView, textView);

        updateItemView(itemPosition, viewHolder);
        addView(baseView);
        textViews[itemPosition] = viewHolder;
    }

    private void updateItemView(int itemPosition, SegmentedViewHolder textView) {
        //text
        textView.getTextView().setText(buttonsText[itemPosition]);

        //text color
        textView.getTextView().setTextColor(itemPosition == selectedItem ?
                viewColors.getSelectedTextColor() : viewColors.getUnselectedTextColor());

        //background
        textView.getMainView().setBackground(prepareBackground(itemPosition));
    }

    /**
     * With strokeSize 3, segment 0 gets no inset and segment 2 gets a left inset of -3, so its
     * background starts 3 px left of its own bounds, over the previous segment's right border.
     */
    private LayerDrawable prepareBackground(int itemPosition) {

        boolean isItemSelected = itemPosition == selectedItem;

        GradientDrawable backgroundDrawable = new GradientDrawable();
        backgroundDrawable.setShape(GradientDrawable.RECTANGLE);
        backgroundDrawable.setCornerRadii(getCornerRadii(itemPosition));
        backgroundDrawable.setColor(isItemSelected ?
                viewColors.getSelectedFillColor() : viewColors.getUnselectedFillColor());
        backgroundDrawable.setStroke(strokeSize, isItemSelected ?
                viewColors.getSelectedBorderColor() : viewColors.getUnselectedBorderColor());

        LayerDrawable ld = new LayerDrawable(new Drawable[] { backgroundDrawable });

        ld.setLayerInset(0, itemPosition == 0 ? 0 : -strokeSize, 0, 0, 0);
        return ld;
    }

    /**
     * The values are x/y radius pairs for top-left, top-right, bottom-right and bottom-left. The
     * first segment rounds its left corners and the last rounds its right ones. With a single
     * segment the position 0 check wins, so only the left side is rounded.
     */
    private float[] getCornerRadii(int itemPosition) {
        if (itemPosition == 0) {
            //first item from group
            return new float[]{cornerRadius, cornerRadius, 0, 0, 0, 0, cornerRadius, cornerRadius};
        }

        if(itemPosition == textViews.length - 1){
            //last item from group
            return new float[]{0, 0, cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0, 0};
        }

        //for middle items
        return new float[]{0, 0, 0, 0, 0, 0, 0, 0};
    }

    /**
     * Captures the position for each segment, so each listener selects its own index.
     */
    private View.OnClickListener onItemClick(int i) {
        return v -> selectItem(i);
    }

    private void prepareDefaultCallback() {
        callback = new SegmentedViewCallback() {
            @Override
            public void onSelectedItemChanged(int selectedItemPosition) {
                //empty method
            }
        };
    }
}
