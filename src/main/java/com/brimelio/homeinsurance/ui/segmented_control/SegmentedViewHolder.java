/*
 * Pairs a segment's inflated root view, which receives the background, with its TextView, which
 * receives the label and text color.
 */
package com.brimelio.homeinsurance.ui.segmented_control;

import android.view.View;
import android.widget.TextView;

public class SegmentedViewHolder {
    private TextView textView;
    private View mainView;

    public SegmentedViewHolder(View mainView, TextView textView) {
        this.textView = textView;
        this.mainView = mainView;
    }

    public TextView getTextView() {
        return textView;
    }

    public View getMainView() {
        return mainView;
    }
}
