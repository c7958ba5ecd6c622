/*
 * Draws a premium breakdown as a ring and sets it as a PieChart's background drawable. Each value
 * in data becomes an arc whose angle is its share of the total. The drawable keeps the array it
 * was given and recomputes the arcs on every draw.
 */
package com.brimelio.homeinsurance.helpers;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.charts.PieChart;

public class ChartsHelper {

    /**
     * One colour per insurance category, in the order of PrepareDataHelper's chart data (home,
     * motor, health, life, travel, other).
     */
    private static final int[] CATEGORY_COLORS = {
            Color.rgb(0x1e, 0x88, 0xe5), Color.rgb(0x43, 0xa0, 0x47), Color.rgb(0xe5, 0x39, 0x35),
            Color.rgb(0xfb, 0x8c, 0x00), Color.rgb(0x8e, 0x24, 0xaa), Color.rgb(0x75, 0x75, 0x75)};

    /**
     * Draws the yearly premium per category as the slices of a ring.
     */
    public static void initInsurancePieChart(Context context, PieChart pieChart, int[] data) {
        if (pieChart == null || data == null) {
            return;
        }
        // Only the background is replaced; the chart's own data is not set here.
        pieChart.setBackground(new PieDrawable(data));
        pieChart.invalidate();
    }

    private static class PieDrawable extends Drawable {
        private final int[] data;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        PieDrawable(int[] data) {
            this.data = data;
            paint.setStyle(Paint.Style.STROKE);
        }

        @Override
        public void draw(Canvas canvas) {
            // Negative values count as zero. Summing into a long keeps many large values from
            // overflowing.
            long total = 0;
            for (int value : data) {
                total += Math.max(value, 0);
            }
            // The ring fits the smaller side of the bounds, and the oval is inset by half the
            // stroke so the thick line stays inside. E.g. 200x100 bounds give size 100, stroke 20
            // and an oval 80 across, centred.
            float size = Math.min(getBounds().width(), getBounds().height());
            float stroke = size / 5;
            paint.setStrokeWidth(stroke);
            RectF oval = new RectF(getBounds().centerX() - size / 2 + stroke / 2, getBounds().centerY() - size / 2 + stroke / 2,
                    getBounds().centerX() + size / 2 - stroke / 2, getBounds().centerY() + size / 2 - stroke / 2);
            // When there is nothing to share out, a full grey ring is drawn instead of dividing by
            // zero.
            if (total == 0) {
                paint.setColor(Color.LTGRAY);
                canvas.drawOval(oval, paint);
                return;
            }
            // Angles run clockwise from three o'clock, so -90 starts at the top. E.g. for {300,
            // 100} the first arc sweeps 270 degrees from -90 to 180, and the second sweeps 90
            // degrees up to 270.
            float start = -90;
            for (int i = 0; i < data.length; i++) {
                float sweep = 360f * Math.max(data[i], 0) / total;
                paint.setColor(CATEGORY_COLORS[i % CATEGORY_COLORS.length]);
                canvas.drawArc(oval, start, sweep, false, paint);
                start += sweep;
            }
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
