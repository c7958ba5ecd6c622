// Stand-in for the WheelPicker of the wheel_picker library (com.super_rabbit.wheel_picker, not on
// Maven Central): a vertical wheel of the adapter's values; the middle row is the current item,
// a vertical drag moves it one row per row height.
package com.super_rabbit.wheel_picker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class WheelPicker extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private WheelAdapter adapter;
    private int wheelItemCount = 3;
    private int currentIndex;
    private float lastY;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(18 * getResources().getDisplayMetrics().density);
    }

    public void setWheelItemCount(int count) {
        wheelItemCount = Math.max(1, count);
        requestLayout();
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        currentIndex = adapter != null ? adapter.getMinIndex() : 0;
        invalidate();
    }

    /** Shows the item of the given index at once. */
    public void scrollTo(int index) {
        if (adapter != null) {
            currentIndex = Math.max(adapter.getMinIndex(), Math.min(adapter.getMaxIndex(), index));
            invalidate();
        }
    }

    /**
     * Jumps at once with no animation, where the library scrolls to the index smoothly.
     */
    public void smoothScrollTo(int index) {
        scrollTo(index);
    }

    public String getCurrentItem() {
        return adapter != null ? adapter.getValue(currentIndex) : "";
    }

    private float rowHeight() {
        return paint.getFontSpacing() * 1.5f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        String widest = adapter != null ? adapter.getTextWithMaximumLength() : "88";
        int width = (int) (paint.measureText(widest) * 2);
        int height = (int) (rowHeight() * wheelItemCount);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (adapter == null) {
            return;
        }
        float row = rowHeight();
        float middle = getHeight() / 2f - (paint.descent() + paint.ascent()) / 2;
        int half = wheelItemCount / 2;
        for (int offset = -half; offset <= half; offset++) {
            int index = currentIndex + offset;
            if (index < adapter.getMinIndex() || index > adapter.getMaxIndex()) {
                continue;
            }
            paint.setColor(offset == 0 ? Color.BLACK : Color.GRAY);
            canvas.drawText(adapter.getValue(index), getWidth() / 2f, middle + offset * row, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            lastY = event.getY();
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // Steps by whole rows only, with no fling or smooth scrolling as in the library's
            // wheel.
            int rows = (int) ((lastY - event.getY()) / rowHeight());
            if (rows != 0) {
                scrollTo(currentIndex + rows);
                lastY = event.getY();
            }
            return true;
        }
        return super.onTouchEvent(event);
    }
}
