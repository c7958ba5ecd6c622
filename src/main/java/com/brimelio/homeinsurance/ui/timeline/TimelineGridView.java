/*
 * Draws a timeline strip with a baseline along the bottom, taller ticks at both edges, evenly
 * spaced short ticks, and coloured bars for camera state intervals above them. Heights are
 * fractions of the view height measured from the top, so 0.85 gives a tick covering the bottom 15
 * percent. setStates replaces the list and requests a redraw through postInvalidate, which can be
 * called off the UI thread.
 */
package com.brimelio.homeinsurance.ui.timeline;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.brimelio.homeinsurance.helpers.DimensionsHelper;

import java.util.ArrayList;
import java.util.List;

import uk.co.elnero.android.core_data.backend.models.camera.TimelineCameraState;
import uk.co.elnero.retail.android.R;

public class TimelineGridView extends View {

    private Paint paint = new Paint();
    private Paint statePaint = new Paint();

    private int lines = 5;
    private float smallLineHeight = 0.85f;
    private float bigLineHeight = 0.7f;
    private float statusStartHeight = 0.55f;
    private float statusEndHeight = 0;

    private int paintSize;

    private List<TimelineCameraState> states = new ArrayList<>();

    public TimelineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);

        paintSize = DimensionsHelper.convertDpToPixel(1.2f, context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getWidth();
        int height = getHeight();

        paint.setAntiAlias(true);
        paint.setStrokeWidth(paintSize);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.gridLineColor));

        // The stroke is centred on the line, so raising it by half the stroke width keeps the
        // whole baseline inside the view; a 3 px stroke in a 100 px tall view draws at y 98.5.
        float bottomLineY = height - ((float) paintSize / 2);
        canvas.drawLine(0, bottomLineY, width, bottomLineY, paint);

        canvas.drawLine(0, height * bigLineHeight, 0, height, paint);
        canvas.drawLine(width, height * bigLineHeight, width, height, paint);

        // Ticks sit at i/lines of the width for i from 0 to lines-1; with 5 lines and 500 px they
        // fall at 0, 100, 200, 300 and 400, and the separate edge tick covers the right edge.
        for (int i = 0; i < lines; i++) {
            float startX = width * ((float) i / lines);
            canvas.drawLine(startX, height * smallLineHeight, startX, height, paint);
        }

        for (TimelineCameraState timelineCameraState : states) {
            // state 0 is not drawn
            if (timelineCameraState.getState() == 0) {
                continue;
            }
            int stateColor;
            // State 1 takes the active colour, and every other non-zero state takes the
            // unavailable colour.
            if (timelineCameraState.getState() == 1) {
                stateColor = R.color.gridCameraActiveColor;
            } else {
                stateColor = R.color.gridCameraUnavailableColor;
            }
            statePaint.setColor(ContextCompat.getColor(getContext(), stateColor));

            // Start and end percents are fractions of the width; the bar runs from the top of the
            // view down to 55 percent of its height.
            canvas.drawRect(
                    width * timelineCameraState.getStartStatePercent(),
                    height * statusEndHeight,
                    width * timelineCameraState.getEndStatePercent(),
                    height * statusStartHeight,
                    statePaint
            );
        }
    }

    public void setStates(List<TimelineCameraState> states) {
        this.states = states;
        postInvalidate();
    }
}
