/*
 * Draws a rectangular zone over the view and lets the user resize it by dragging a corner or move
 * it by dragging its interior. The edges live in one ZonePoints instance. Touch handling writes to
 * it and onDraw reads it. Every redraw first runs fixPoints, which places a default zone at the
 * view centre once the view has a height and widens the zone to 200 px on each axis. The inside
 * flag chooses whether the fill covers the zone or everything outside it. Callers exchange the
 * zone as four corner Points through updatePoints and getPoints.
 */
package com.brimelio.homeinsurance.ui.camera_zones;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Region;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import uk.co.elnero.retail.android.R;

public class CameraZoneView extends View {

    private float lineStrokeWidth = 1;
    private float cornersLinesWidth = 10;
    private Paint paintMainRect;
    private Paint cornersLinesPaint;
    private Paint paintFill;
    private ZonePoints zonePoints = new ZonePoints();
    /**
     * Set by detectMovingPoints on ACTION_DOWN and reset on ACTION_UP; it selects which edges
     * updatePoints moves and which sides fixPoints may not grow.
     */
    private MovingMode currentMovingMode = MovingMode.none;
    private boolean isInside = true;
    /**
     * After a corner grab, the offset from the touch to that corner, so the corner keeps its
     * distance from the finger instead of jumping under it.
     */
    private float deltaX = -1;
    private float deltaY = -1;
    /**
     * Position of the previous touch event; the difference to the current one is the step used
     * when the whole zone is dragged.
     */
    private float lastTouchX = -1;
    private float lastTouchY = -1;

    enum MovingMode {
        none,
        topLeft,
        topRight,
        bottomRight,
        bottomLeft,
        all
    }

    public CameraZoneView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CameraZoneView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        initValues();
        initPaint();
        initCornersPaint();
        initFillPaint();
        fixPoints();
    }

    private void initValues() {
        // Both widths read the same dimension resource, replacing the field defaults.
        lineStrokeWidth = getResources().getDimensionPixelSize(R.dimen.camera_zone_draw_line_width);
        cornersLinesWidth = getResources().getDimensionPixelSize(R.dimen.camera_zone_draw_line_width);
    }

    private void initPaint() {
        paintMainRect = new Paint();
        paintMainRect.setAntiAlias(true);
        paintMainRect.setDither(true);
        paintMainRect.setColor(getResources().getColor(R.color.activity_zones_border_color));
        paintMainRect.setStyle(Paint.Style.STROKE);
        paintMainRect.setStrokeWidth(lineStrokeWidth);
        paintMainRect.setColor(getResources().getColor(R.color.activity_zones_border_color));
    }

    private void initCornersPaint() {
        cornersLinesPaint = new Paint();
        cornersLinesPaint.setAntiAlias(false);
        cornersLinesPaint.setStyle(Paint.Style.STROKE);
        cornersLinesPaint.setStrokeJoin(Paint.Join.ROUND);
        cornersLinesPaint.setStrokeCap(Paint.Cap.ROUND);
        cornersLinesPaint.setStrokeWidth(cornersLinesWidth);
        cornersLinesPaint.setColor(Color.WHITE);
    }

    private void initFillPaint() {
        paintFill = new Paint();
        paintFill.setAntiAlias(true);
        paintFill.setDither(true);
        paintFill.setStyle(Paint.Style.FILL);
        paintFill.setColor(getResources().getColor(R.color.activity_zones_border_color));
        paintFill.setColor(getResources().getColor(R.color.activity_zones_fill_color));
        paintFill.setStrokeWidth(0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // getHeight is 0 before layout, so fixing the points here lets the first draw after layout
        // create the default zone. Example for a 1080x1920 view: edges start at 540/960, top moves
        // up by 200 to 760 and the width is split as left 440, right 640.
        fixPoints();
        drawCornerLines(canvas);
        drawFillRect(canvas);
        drawCornerLines(canvas);
    }

    private void drawFillRect(Canvas canvas) {
        canvas.drawRect(zonePoints.left, zonePoints.top, zonePoints.right, zonePoints.bottom, paintMainRect);
        float strokeHalf = lineStrokeWidth / 2;
        // The clip is grown by half the stroke so the outside fill leaves the border untouched.
        // clipOutRect exists from API 26 and older versions get the same effect from clipRect with
        // DIFFERENCE. The clip stays in force for the rest of this draw pass.
        if (!isInside) {
            // Fill everything outside the zone
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                canvas.clipOutRect(zonePoints.left - strokeHalf, zonePoints.top - strokeHalf, zonePoints.right + strokeHalf, zonePoints.bottom + strokeHalf);
            } else {
                canvas.clipRect(zonePoints.left - strokeHalf, zonePoints.top - strokeHalf, zonePoints.right + strokeHalf, zonePoints.bottom + strokeHalf, Region.Op.DIFFERENCE);
            }
            // Uses the view's own size, so the rectangle covers the whole canvas wherever the
            // view sits in its parent.
            canvas.drawRect(0, 0, getWidth(), getHeight(), paintFill);
        } else {
            // Inset by half the stroke so the fill ends at the inner edge of the border.
            canvas.drawRect(zonePoints.left + strokeHalf, zonePoints.top + strokeHalf, zonePoints.right - strokeHalf, zonePoints.bottom - strokeHalf, paintFill);
        }
    }

    private void drawCornerLines(Canvas canvas) {
        // Corner marks are pushed out by a full stroke width so they sit just outside the border,
        // and each corner gets two 40 px strokes along its edges.
        float left = zonePoints.left - lineStrokeWidth;
        float right = zonePoints.right + lineStrokeWidth;
        float top = zonePoints.top - lineStrokeWidth;
        float bottom = zonePoints.bottom + lineStrokeWidth;
        float cornerRadius = 40;
        canvas.drawLine(left, top, left + cornerRadius, top, cornersLinesPaint);
        canvas.drawLine(left, top, left, top + cornerRadius, cornersLinesPaint);
        canvas.drawLine(right, top, right - cornerRadius, top, cornersLinesPaint);
        canvas.drawLine(right, top, right, top + cornerRadius, cornersLinesPaint);
        canvas.drawLine(right, bottom, right - cornerRadius, bottom, cornersLinesPaint);
        canvas.drawLine(right, bottom, right, bottom - cornerRadius, cornersLinesPaint);
        canvas.drawLine(left, bottom, left + cornerRadius, bottom, cornersLinesPaint);
        canvas.drawLine(left, bottom, left, bottom - cornerRadius, cornersLinesPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isEnabled()) {
            float x = event.getX();
            float y = event.getY();
            // Secondary-pointer actions carry extra pointer bits and match none of the cases, so
            // they are ignored.
            int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    // For a corner grab, detectMovingPoints replaces these with the corner offset;
                    // in whole-zone mode updatePoints ignores its position arguments and uses only
                    // the step.
                    deltaX = event.getX();
                    deltaY = event.getY();
                    lastTouchX = x;
                    lastTouchY = y;
                    detectMovingPoints(x, y);
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (currentMovingMode != MovingMode.none) {
                        // The first pair is the target corner position, finger plus grab offset.
                        // Example: corner at 100,100 grabbed at 110,105 gives a delta of -10,-5,
                        // so a finger at 150,150 targets 140,145. The second pair is the step
                        // since the last event.
                        updatePoints(x + deltaX, y + deltaY, x - lastTouchX, y - lastTouchY);
                        lastTouchX = x;
                        lastTouchY = y;
                        invalidate();
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    currentMovingMode = MovingMode.none;
                    invalidate();
                    break;
            }
            // Returning true while enabled claims the gesture, so the following MOVE and UP events
            // reach this view.
            return true;
        } else {
            return false;
        }
    }

    public boolean isInside() {
        return isInside;
    }

    public void setInside(boolean inside) {
        isInside = inside;
        invalidate();
    }

    /**
     * The zone becomes the bounding box of the given points; the redraw then runs fixPoints on it.
     */
    public void updatePoints(Point[] points) {
        zonePoints.setFromPoints(points);
        invalidate();
    }

    public Point[] getPoints() {
        return zonePoints.getAsPoints();
    }

    /**
     * Corners are tested in a fixed order, so where hit boxes overlap on a small zone the earlier
     * corner wins. The interior is tested only after all four corners miss.
     */
    private void detectMovingPoints(float x, float y) {
        if (isInPointArea(zonePoints.left, zonePoints.top, x, y)) {
            currentMovingMode = MovingMode.topLeft;
            deltaX = zonePoints.left - x;
            deltaY = zonePoints.top - y;
        } else if (isInPointArea(zonePoints.right, zonePoints.top, x, y)) {
            currentMovingMode = MovingMode.topRight;
            deltaX = zonePoints.right - x;
            deltaY = zonePoints.top - y;
        } else if (isInPointArea(zonePoints.left, zonePoints.bottom, x, y)) {
            currentMovingMode = MovingMode.bottomLeft;
            deltaX = zonePoints.left - x;
            deltaY = zonePoints.bottom - y;
        } else if (isInPointArea(zonePoints.right, zonePoints.bottom, x, y)) {
            currentMovingMode = MovingMode.bottomRight;
            deltaX = zonePoints.right - x;
            deltaY = zonePoints.bottom - y;
        } else if (isInsideRectangle(x, y)) {
            currentMovingMode = MovingMode.all;
        } else {
            currentMovingMode = MovingMode.none;
        }
    }

    /**
     * Strict comparisons, so a touch exactly on an edge is not inside.
     */
    private boolean isInsideRectangle(float x, float y) {
        return x > zonePoints.left &&
                x < zonePoints.right &&
                y > zonePoints.top &&
                y < zonePoints.bottom;
    }

    /**
     * Corner modes clamp the target to the view, then accept each axis separately only if the new
     * edge stays more than 200 px from the far view side. A corner can therefore follow on one
     * axis while blocked on the other.
     */
    private void updatePoints(float x, float y, float deltaX, float deltaY) {
        if (currentMovingMode == MovingMode.topLeft) {
            if (x < 0) x = 0;
            if (y <= 0) y = 0;
            if (isEnoughSpaceForRightResize(x)) zonePoints.left = x;
            if (isEnoughSpaceForBottomResize(y)) zonePoints.top = y;
        } else if (currentMovingMode == MovingMode.topRight) {
            if (x > getWidth()) x = getWidth();
            if (y <= 0) y = 0;
            if (isEnoughSpaceForLeftResize(x)) zonePoints.right = x;
            if (isEnoughSpaceForBottomResize(y)) zonePoints.top = y;
        } else if (currentMovingMode == MovingMode.bottomLeft) {
            if (x < 0) x = 0;
            if (y >= getHeight()) y = getHeight();
            if (isEnoughSpaceForRightResize(x)) zonePoints.left = x;
            if (isEnoughSpaceForTopResize(y)) zonePoints.bottom = y;
        } else if (currentMovingMode == MovingMode.bottomRight) {
            if (x > getWidth()) x = getWidth();
            if (y >= getHeight()) y = getHeight();
            if (isEnoughSpaceForLeftResize(x)) zonePoints.right = x;
            if (isEnoughSpaceForTopResize(y)) zonePoints.bottom = y;
        } else if (currentMovingMode == MovingMode.all) {
            // Every edge shifts by the step, then the zone is slid back inside the view with its
            // size kept. Example: width 1000, left 650, right 950, step +80 gives newRight 1030,
            // so left becomes 700 and right 1000.
            float newRight = zonePoints.right + deltaX;
            float newLeft = zonePoints.left + deltaX;
            float newTop = zonePoints.top + deltaY;
            float newBottom = zonePoints.bottom + deltaY;
            if (newRight > getWidth()) {
                newLeft -= newRight - getWidth();
                newRight = getWidth();
            }
            if (newBottom >= getHeight()) {
                newTop -= newBottom - getHeight();
                newBottom = getHeight();
            }
            if (newLeft < 0) {
                newRight -= newLeft;
                newLeft = 0;
            }
            if (newTop <= 0) {
                newBottom -= newTop;
                newTop = 0;
            }

            // Opposite edges are checked together, so the zone moves as a whole and keeps its
            // size.
            if (isEnoughSpaceForLeftResize(newRight) && isEnoughSpaceForRightResize(newLeft)) {
                zonePoints.right = newRight;
                zonePoints.left = newLeft;
            }
            if (isEnoughSpaceForTopResize(newBottom) && isEnoughSpaceForBottomResize(newTop)) {
                zonePoints.bottom = newBottom;
                zonePoints.top = newTop;
            }

        }
    }

    /**
     * Each of these four checks keeps a coordinate strictly more than 200 px from one view edge;
     * here y must lie above getHeight minus 200.
     */
    private boolean isEnoughSpaceForBottomResize(float y) {
        return y + 200 < getHeight();
    }

    private boolean isEnoughSpaceForTopResize(float y) {
        return y - 200 > 0;
    }

    private boolean isEnoughSpaceForRightResize(float x) {
        return x + 200 < getWidth();
    }

    private boolean isEnoughSpaceForLeftResize(float x) {
        return x - 200 > 0;
    }

    // Grows the zone so that it is at least 200 px in each direction
    private void fixPoints() {
        // With no measured height nothing is changed, and the default zone waits for layout.
        if (getHeight() > 0) {
            if (!arePointsSet()) setDefaultPointsPosition();
            // Taking the absolute value makes the size independent of edge order.
            float heightPoints = zonePoints.top - zonePoints.bottom;
            float widthPoints = zonePoints.left - zonePoints.right;
            float minHeight = 200;
            float minWidth = 200;
            heightPoints = Math.abs(heightPoints);
            widthPoints = Math.abs(widthPoints);
            if (heightPoints < minHeight) {
                float heightRest = minHeight - heightPoints;
                // A side whose corner is being dragged is not grown, so the dragged edge stays
                // where the touch put it. The shortfall is split in half when both sides may grow;
                // otherwise one side takes all of it.
                boolean isTopFixable = isTopCornerFixable();
                boolean isBottomFixable = isBottomCornerFixable(heightRest);
                if (isTopFixable && isBottomFixable) {
                    zonePoints.top -= heightRest / 2;
                    zonePoints.bottom += heightRest / 2;
                } else if (isTopFixable) {
                    zonePoints.top -= heightRest;
                } else {
                    zonePoints.bottom += heightRest;
                }
            }
            if (widthPoints < minWidth) {
                float widthRest = minWidth - widthPoints;
                boolean isLeftFixable = isLeftCornerFixable();
                boolean isRightFixable = isRightCornerFixable();
                if (isLeftFixable && isRightFixable) {
                    zonePoints.left -= widthRest / 2;
                    zonePoints.right += widthRest / 2;
                } else if (isLeftFixable) {
                    zonePoints.left -= widthRest;
                } else {
                    zonePoints.right += widthRest;
                }
            }
        }
    }

    /**
     * All four edges at 0 count as unset, so a zone placed exactly there is replaced by the
     * default.
     */
    private boolean arePointsSet() {
        return (zonePoints.top != 0 || zonePoints.left != 0 || zonePoints.right != 0 || zonePoints.bottom != 0);
    }

    private void setDefaultPointsPosition() {
        // Width and height taken from the layout bounds give the centre in the view's own
        // coordinates, halved with integer division.
        int hCenter = (getRight() - getLeft()) / 2;
        int vCenter = (getBottom() - getTop()) / 2;
        zonePoints.top = vCenter;
        zonePoints.bottom = vCenter;
        zonePoints.left = hCenter;
        zonePoints.right = hCenter;
    }

    private boolean isTopCornerFixable() {
        return
                currentMovingMode != MovingMode.topLeft &&
                        currentMovingMode != MovingMode.topRight;
    }

    /**
     * The bottom shares the growth only when moving the top up by the whole shortfall would pass
     * above 0 and no bottom corner is being dragged.
     */
    private boolean isBottomCornerFixable(float heightRest) {
        return
                zonePoints.top - heightRest < 0 &&
                        currentMovingMode != MovingMode.bottomLeft &&
                        currentMovingMode != MovingMode.bottomRight;
    }

    private boolean isLeftCornerFixable() {
        return
                currentMovingMode != MovingMode.topLeft &&
                        currentMovingMode != MovingMode.bottomLeft;
    }

    private boolean isRightCornerFixable() {
        return
                currentMovingMode != MovingMode.topRight &&
                        currentMovingMode != MovingMode.bottomRight;
    }

    /**
     * The first pair is the corner and the second the touch; a hit means the touch lies strictly
     * inside an 80 px square centred on the corner.
     */
    private boolean isInPointArea(float x, float y, float pointX, float pointY) {
        boolean xResult = (pointX > x - ((float) 40) && pointX < x + ((float) 40));
        boolean yResult = (pointY > y - ((float) 40) && pointY < y + ((float) 40));
        return xResult && yResult;
    }
}
