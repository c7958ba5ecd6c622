/*
 * Reads the side and dragged item ids, the swipe direction and the continuous flag once from
 * attributes, then resolves the views after inflation. Touches go to a ViewDragHelper that
 * captures only the dragged view, keeps it on its row and limits how far it slides each way. On
 * release, the callback picks an open or closed resting place and starts the settle animation,
 * which computeScroll drives frame by frame. It then records openDirection and tells the listener.
 */
package mobile.sarproj.com.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

/**
 * A row whose dragged item slides sideways to uncover the left item (dragged to the right) or the
 * right item (dragged to the left). Let go past half of the uncovered item's width it opens,
 * otherwise it closes again. The items are named by the leftItem / rightItem / draggedItem
 * attributes; without draggedItem the last child is dragged.
 */
public class SwipeLayout extends FrameLayout {

    /** Opened by a drag to the left, uncovering the right item. */
    public static final int LEFT = 1;
    /** Opened by a drag to the right, uncovering the left item. */
    public static final int RIGHT = 2;

    public interface SwipeActionsListener {
        /**
         * isContinuous is true only when continuous swiping is on and the release came past half
         * the row's width.
         */
        void onOpen(int direction, boolean isContinuous);

        void onClose();
    }

    private final ViewDragHelper dragHelper;
    private final int leftItemId;
    private final int rightItemId;
    private final int draggedItemId;
    private final boolean continuousSwipe;
    private final int swipeDirection;
    private View leftView;
    private View rightView;
    private View draggedView;
    private SwipeActionsListener listener;
    /**
     * 0 while closed, otherwise LEFT or RIGHT; set on each release and cleared by close.
     */
    private int openDirection;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SwipeLayout);
        leftItemId = a.getResourceId(R.styleable.SwipeLayout_leftItem, NO_ID);
        rightItemId = a.getResourceId(R.styleable.SwipeLayout_rightItem, NO_ID);
        draggedItemId = a.getResourceId(R.styleable.SwipeLayout_draggedItem, NO_ID);
        continuousSwipe = a.getBoolean(R.styleable.SwipeLayout_isContinuousSwipe, false);
        // the swipeDirection enum: 0 left, 1 right, 2 both ways
        int direction = a.getInt(R.styleable.SwipeLayout_swipeDirection, 2);
        // The result is a bit mask holding one flag or both (3), tested with & in the clamp; any
        // other enum value counts as both.
        swipeDirection = direction == 0 ? LEFT : direction == 1 ? RIGHT : LEFT | RIGHT;
        // TypedArray objects are pooled, so this one is handed back once the values are read.
        a.recycle();
        dragHelper = ViewDragHelper.create(this, new DragCallback());
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        leftView = leftItemId != NO_ID ? findViewById(leftItemId) : null;
        rightView = rightItemId != NO_ID ? findViewById(rightItemId) : null;
        // findViewById also searches descendants, so the items may sit deeper than direct
        // children; the fallback last child is the one a FrameLayout draws on top.
        draggedView = draggedItemId != NO_ID ? findViewById(draggedItemId)
                : getChildCount() > 0 ? getChildAt(getChildCount() - 1) : null;
    }

    public void setOnActionsListener(SwipeActionsListener listener) {
        this.listener = listener;
    }

    public boolean isOpened() {
        return openDirection != 0;
    }

    /** Slides the dragged item back into place. */
    public void close() {
        // smoothSlideViewTo returns true while the view still has to move, and the invalidate then
        // lets computeScroll run the slide. No listener call is made here.
        if (draggedView != null && draggedView.getLeft() != getPaddingLeft()
                && dragHelper.smoothSlideViewTo(draggedView, getPaddingLeft(), draggedView.getTop())) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
        openDirection = 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return draggedView != null && dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (draggedView == null) {
            return super.onTouchEvent(event);
        }
        dragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    public void computeScroll() {
        // Each frame advances the settle, and another frame is requested while the view is still
        // moving.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private int width(View view) {
        return view != null ? view.getWidth() : 0;
    }

    private class DragCallback extends ViewDragHelper.Callback {
        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            return child == draggedView;
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            // A non-zero horizontal range lets the helper start a drag even on a child that would
            // otherwise take the touch.
            return getWidth();
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            int start = getPaddingLeft();
            int max = (swipeDirection & RIGHT) != 0 ? (continuousSwipe ? getWidth() : width(leftView)) : 0;
            int min = (swipeDirection & LEFT) != 0 ? -(continuousSwipe ? getWidth() : width(rightView)) : 0;
            // Bounds are set around paddingLeft: with both directions allowed, no continuous
            // swiping, a 200-wide left item and a 150-wide right item, left is clamped to
            // -150..200, so 300 becomes 200. Continuous swiping widens either side to the row
            // width, and a disabled direction gives 0 that way.
            return Math.max(start + min, Math.min(start + max, left));
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            // Keeping the current top stops any vertical movement.
            return child.getTop();
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            int offset = releasedChild.getLeft() - getPaddingLeft();
            int target = 0;
            int direction = 0;
            // Only the position decides, not the fling speed: with a 200-wide left item, a release
            // at +120 is past 100, so it opens and settles at +200, while a release at +80 slides
            // back to 0.
            if (offset > 0 && leftView != null && offset > width(leftView) / 2) {
                direction = RIGHT;
                target = width(leftView);
            } else if (offset < 0 && rightView != null && -offset > width(rightView) / 2) {
                direction = LEFT;
                target = -width(rightView);
            }
            boolean continuous = continuousSwipe && Math.abs(offset) > getWidth() / 2;
            if (dragHelper.settleCapturedViewAt(getPaddingLeft() + target, releasedChild.getTop())) {
                ViewCompat.postInvalidateOnAnimation(SwipeLayout.this);
            }
            // onOpen is sent on every opening release, even if the row was already open; onClose
            // comes only when a release closes a row that was open.
            int previous = openDirection;
            openDirection = direction;
            if (listener != null) {
                if (direction != 0) {
                    listener.onOpen(direction, continuous);
                } else if (previous != 0) {
                    listener.onClose();
                }
            }
        }
    }
}
