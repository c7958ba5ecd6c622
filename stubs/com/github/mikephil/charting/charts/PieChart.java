// Stand-in for MPAndroidChart's PieChart (com.github.PhilJay:MPAndroidChart, not on Maven Central):
// the code only binds it as a view, which ChartsHelper draws the chart into.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Extends a plain View and draws nothing, unlike MPAndroidChart's PieChart, which is a chart
 * ViewGroup that renders the data set on it.
 */
public class PieChart extends View {

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
