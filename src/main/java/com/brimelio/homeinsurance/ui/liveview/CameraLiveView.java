/*
 * Shows a decoded live video stream in a TextureView and lets the user pan and zoom it through one
 * shared Matrix applied with setTransform. When the surface texture becomes available the view
 * builds a fresh player and hands it a Surface. Callers then push encoded frames through
 * decodeAndDrawing, which drops frames until a key frame arrives; only after that do frame updates
 * reach the listeners. Touch events feed a scale detector and a gesture detector that both edit
 * the same matrix and mScale, and ending a two-finger gesture calls onUp to animate the picture
 * back inside the bounds kept in roundRect. Layout and setFull reset the matrix through rotate90.
 */
package com.brimelio.homeinsurance.ui.liveview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.Surface;
import android.view.TextureView;
import android.view.ViewTreeObserver;

import com.hl.media.SimpleSmartImagePlayer;
import com.hl.media.surface.SimpleSurfaceTextureListener;

public class CameraLiveView extends TextureView {
    /**
     * The single transform shared by pinch, scroll, double tap, onUp and rotate90; every edit is
     * followed by setTransform so the view shows it.
     */
    Matrix matrix = new Matrix();
    /**
     * Zoom factor relative to the base fit, kept in step with the matrix by pinch, double tap and
     * onUp; rotate90 resets it to 1.
     */
    private float mScale = 1.0f;
    /**
     * When true, rotate90 and onUp apply a horizontal aspect correction; when false the base
     * matrix stays identity.
     */
    private boolean isFull = true;
    /**
     * Content size used in that correction: 1920x1080 content in a 1080x1920 view gives an x scale
     * of (1920*1920)/(1080*1080), about 3.16.
     */
    private float content_width = 1920;
    private float content_height = 1080;
    /**
     * Read only inside initPlayer, so a change applies to the next player built.
     */
    private volatile boolean isH2645 = false;
    private volatile boolean isUseSoftware = false;
    private SimpleSurfaceTextureListener textureListener = new SurfaceListener();
    private TextureViewListener textureViewListener;
    private volatile SimpleSmartImagePlayer player;

    /**
     * View bounds after the base transform from rotate90; onScroll and onUp pull the picture back
     * to its edges.
     */
    RectF roundRect = new RectF();

    ScaleGestureDetector scaleGestureDetector;
    GestureDetector gestureDetector;
    GestureDetector.SimpleOnGestureListener simpleOnGestureListener = new GestureListener();
    ScaleGestureDetector.OnScaleGestureListener scaleGestureListener = new ScaleListener();

    /**
     * Set whenever two pointers are seen and cleared after onUp runs on up or cancel; because it
     * starts true, the first gesture to end also runs onUp.
     */
    boolean hasDoublePointer = true;
    private long lastClickTime;
    private ViewTreeObserver.OnDrawListener onDrawListener;
    /**
     * Opened by the first key frame in decodeAndDrawing and closed again whenever a new surface
     * appears; while closed, texture updates are not forwarded.
     */
    private volatile boolean isReceiveIFrame = false;

    public CameraLiveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleGestureDetector = new ScaleGestureDetector(context, scaleGestureListener);
        gestureDetector = new GestureDetector(context, simpleOnGestureListener);
        // Surface lifecycle drives the player: creation when the texture is available, release
        // when it is destroyed.
        setSurfaceTextureListener(textureListener);
    }

    public void setTextureViewListener(TextureViewListener textureViewListener) {
        this.textureViewListener = textureViewListener;
    }

    /**
     * Releases any previous player before building a new one, so the view holds at most one; the
     * codec choices come from isUseSoftware and isH2645 as they are at the time of the call.
     */
    public void initPlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
        // codec type: 1 = software, 0 = default; codec id: 10001 = H.265, 10000 = H.264
        player = new SimpleSmartImagePlayer.Builder()
                .setCodec_type(isUseSoftware ? 1 : 0)
                .setDebug(false)
                .setVideoCodecId(isH2645 ? 10001 : 10000)
                .Build();
    }

    public void setOnDrawListener(ViewTreeObserver.OnDrawListener onDrawListener) {
        this.onDrawListener = onDrawListener;
    }

    /**
     * Owner callbacks: one when the surface is ready with its size, and one per texture update
     * after the first key frame.
     */
    public interface TextureViewListener {
        void onSufaceTexturePreapred(SurfaceTexture surface,
                                     Surface surfaceHolder,
                                     int width,
                                     int height);

        void onSurfaceTextureUpdated(SurfaceTexture surface);
    }


    class SurfaceListener extends SimpleSurfaceTextureListener {
        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
            // The same Surface goes first to the owner's listener and then to the new player;
            // release at the end drops this method's own reference.
            Surface surface1 = new Surface(surface);
            if (textureViewListener != null)
                textureViewListener.onSufaceTexturePreapred(surface, surface1, width, height);
            // The gate is closed before the new player exists, so a key frame has to arrive for
            // this surface before updates are forwarded.
            isReceiveIFrame = false;
            initPlayer();
            player.setSurface(surface1);
            surface1.release();
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            if (isReceiveIFrame) {
                if (textureViewListener != null)
                    textureViewListener.onSurfaceTextureUpdated(surface);
                if (onDrawListener != null) {
                    onDrawListener.onDraw();
                }
            }
        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
            // The field keeps the released player; the next initPlayer call releases it again and
            // replaces it.
            if (player != null)
                player.release();
            return super.onSurfaceTextureDestroyed(surface);
        }
    }

    class GestureListener extends GestureDetector.SimpleOnGestureListener {
        float[] matrixValues = new float[9];

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // dispatchTouchEvent consumes every event, so a single tap reaches click listeners
            // only through this performClick.
            performClick();
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // Scroll distances are old position minus new, so they are negated to make the picture
            // follow the finger.
            float mdx = -distanceX;
            float mdy = -distanceY;
            // Where the whole view area currently lands under the matrix, in view coordinates.
            RectF rectF1 = new RectF(0, 0, getWidth(), getHeight());
            matrix.mapRect(rectF1);
            // Panning is ignored unless the picture already covers the view on every side; a
            // picture smaller than the view waits for onUp to place it.
            if (rectF1.top > 0 || rectF1.bottom < roundRect.bottom || rectF1.right < getWidth() || rectF1.left > 0) {
                return true;
            }
            // Each edge check zeroes that axis's delta if the move would open a gap, rather than
            // moving part way: with left at -30 and mdx 50, -30 + 50 = 20 > 0, so the horizontal
            // move is dropped.
            if (rectF1.left + mdx > 0) {
                matrix.getValues(matrixValues);
                mdx = 0;
            }
            if (rectF1.top + mdy > 0) {
                matrix.getValues(matrixValues);
                mdy = 0;
                matrixValues[5] = 0;
            }
            if (rectF1.right + mdx < getWidth()) {
                matrix.getValues(matrixValues);
                mdx = 0;
            }
            if (rectF1.bottom + mdy < getHeight()) {
                matrix.getValues(matrixValues);
                mdy = 0;
                matrixValues[5] = roundRect.bottom - (rectF1.bottom - rectF1.top);
            }
            // The post-translation applies after the existing scale, so the deltas are in screen
            // pixels.
            matrix.postTranslate(mdx, mdy);
            setTransform(matrix);
            invalidate();
            return true;
        }

        @SuppressLint("ObjectAnimatorBinding")
        @Override
        public boolean onDoubleTapEvent(MotionEvent e) {
            // Acts only on the up of the second tap, and isFastClick ignores another double tap
            // within 500 ms; below 1.5 it zooms to 2, otherwise back to 1 with onUp re-placing the
            // picture at the end.
            ObjectAnimator objectAnimator;
            RectF rectF = new RectF(0, 0, getWidth(), getHeight());
            RectF rectF1 = new RectF();
            matrix.mapRect(rectF1, rectF);
            if (e.getAction() == MotionEvent.ACTION_UP) {
                if (isFastClick()) return super.onDoubleTapEvent(e);
                if (mScale < 1.5) {
                    // The animator only produces values from mScale to the target over 300 ms; the
                    // update listener below applies them to the matrix.
                    objectAnimator = ObjectAnimator.ofFloat("", "", mScale, 2.0f).setDuration(300);
                } else {
                    objectAnimator = ObjectAnimator.ofFloat("", "", mScale, 1.0f).setDuration(300);
                    objectAnimator.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation, boolean isReverse) {
                            onUp();
                        }
                    });
                }
                objectAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    // lx is the scale already applied, so each frame posts only the ratio r/lx
                    // around the tap point: going 1.0, 1.4, 2.0 posts 1.4 then about 1.4286, whose
                    // product is 2.
                    float lx = mScale;
                    float x0 = e.getX();
                    float y0 = e.getY();

                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        float r = (Float) animation.getAnimatedValue();
                        matrix.postScale(r / lx, r / lx, x0, y0);
                        mScale = r;
                        lx = r;
                        setTransform(matrix);
                        invalidate();
                    }
                });
                if (objectAnimator.isRunning()) return super.onDoubleTapEvent(e);
                objectAnimator.start();
            }
            return super.onDoubleTapEvent(e);
        }
    }

    class ScaleListener implements ScaleGestureDetector.OnScaleGestureListener {
        float[] matrixValues = new float[9];

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // A NaN or infinite factor would corrupt both mScale and the matrix, so such events
            // are rejected.
            float mScaleFactor = detector.getScaleFactor();
            if (Float.isNaN(mScaleFactor) || Float.isInfinite(mScaleFactor))
                return false;
            matrix.getValues(matrixValues);
            // Pinching works while mScale is at least 0.7; above 8, only shrinking factors pass.
            // At 8.2 a factor of 1.05 is refused, but 0.95 gives about 7.79. Below 0.7 every pinch
            // is refused until onUp restores 1.
            if (mScale >= 0.7 && (mScale <= 8 || mScaleFactor <= 1)) {
                mScale = mScale * mScaleFactor;
                matrix.postScale(mScaleFactor, mScaleFactor, detector.getFocusX(), detector.getFocusY());
                setTransform(matrix);
                invalidate();
                return true;
            }
            return false;
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            // Returning true makes the detector go on delivering onScale for this gesture.
            return true;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
        }
    }


    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        rotate90();
    }

    /**
     * Resets the zoom, then builds the base matrix and maps roundRect through it. In full mode a
     * 1080-wide view stretched 3.16 times about x = 540 gives roundRect left of about -1166 and
     * right of about 2246.
     */
    public void rotate90() {
        mScale = 1;

        roundRect.left = 0;
        roundRect.right = getWidth();
        roundRect.top = 0;
        roundRect.bottom = getHeight();
        matrix.reset();
        if (!isFull) {
            matrix.postScale(1, 1);
        } else {
            matrix.postScale((content_width * getHeight()) / (content_height * getWidth()), 1, getWidth() / 2f, 0);
        }
        matrix.mapRect(roundRect);

        setTransform(matrix);
        invalidate();
    }


    /**
     * True if under 500 ms have passed since the last accepted call. Only accepted calls update
     * lastClickTime, so a rapid series is timed from its first tap.
     */
    public boolean isFastClick() {
        long currentTime = System.currentTimeMillis();
        // 快速点击间隔
        int QUICK_CLICK_TIME = 500;
        if (currentTime - lastClickTime < QUICK_CLICK_TIME) {
            return true;
        }
        lastClickTime = currentTime;
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        scaleGestureDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        if (event.getPointerCount() == 2) {
            hasDoublePointer = true;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            if (hasDoublePointer) {
                onUp();
                hasDoublePointer = false;
            }
        }
        return true;
    }

    @SuppressLint("ObjectAnimatorBinding")
    private void onUp() {
        RectF rectF1 = new RectF(0, 0, getWidth(), getHeight());
        matrix.mapRect(rectF1);
        PointF center = new PointF(rectF1.left, rectF1.top);
        PointF rectFCenter = new PointF(rectF1.width() / 2 + center.x, rectF1.height() / 2 + center.y);
        float[] matrixValues = new float[9];
        matrix.getValues(matrixValues);
        if (mScale < 1) {
            // d is the zoom still missing, and (1 - r) / d runs from 1 at r = mScale to 0 at r =
            // 1. With mScale 0.6 (d = 0.4), r = 0.8 keeps half of the starting offset x, y.
            float d = (1 - mScale);
            float x = rectF1.left - roundRect.left;
            float y = rectF1.top;
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat("", "", mScale, 1).setDuration(300);

            objectAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float r = (Float) animation.getAnimatedValue();
                    // setScale starts each frame from scratch, so the aspect stretch and the
                    // roundRect origin must be applied again in the same order as rotate90.
                    matrix.setScale(r, r);
                    if (isFull) {
                        matrix.postScale((content_width * getHeight()) / (content_height * getWidth()), 1);
                    }
                    matrix.postTranslate(roundRect.left, roundRect.top);
                    matrix.postTranslate(x * ((1 - r) / d), y * ((1 - r) / d));
                    mScale = r;
                    setTransform(matrix);
                    invalidate();
                }
            });
            if (objectAnimator.isRunning()) return;
            objectAnimator.start();
        } else {
            // The top is compared with roundRect.top, which rotate90 sets to 0; the animation
            // drives the y translation (index 5) down to 0.
            if (rectF1.top > roundRect.top) {
                ObjectAnimator objectAnimator = ObjectAnimator.ofFloat("", "", rectF1.top, 0).setDuration(300);
                objectAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        float[] f = new float[9];
                        // Several of these animators can run at once, so each frame reads the live
                        // matrix and writes only its own entry.
                        matrix.getValues(f);
                        f[5] = (float) animation.getAnimatedValue();
                        matrix.setValues(f);
                        setTransform(matrix);
                        invalidate();
                    }
                });
                objectAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                    }
                });
                if (objectAnimator.isRunning()) return;
                objectAnimator.start();
            }
            // Despite its name, left holds the picture's width. If the picture is narrower than
            // the view, the target centres it: 800 wide in a 1080 view gives nX_left 140. If it is
            // at least as wide, the target is 0.
            float left = rectF1.right - rectF1.left;
            float nX_left = 0;
            if (left < getWidth()) {
                nX_left = (getWidth() - left) / 2;
            }

            // The matrix only scales and translates, so the mapped left edge equals the x
            // translation (index 2), and animating that entry straight to nX_left works.
            if ((rectF1.left > nX_left && left >= getWidth()) || (rectF1.left != nX_left && left < getWidth())) {
                ObjectAnimator objectAnimator = ObjectAnimator.ofFloat("", "", rectF1.left, nX_left).setDuration(300);
                objectAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        float[] f = new float[9];
                        matrix.getValues(f);
                        f[2] = (float) animation.getAnimatedValue();
                        matrix.setValues(f);
                        setTransform(matrix);
                        invalidate();
                    }
                });
                objectAnimator.start();
            }
            if (rectF1.bottom < roundRect.bottom) {
                // This closes a bottom gap by adding it to the y translation: with bottom 1800 and
                // roundRect bottom 1920, ty grows by 120.
                ObjectAnimator objectAnimator = ObjectAnimator.ofFloat("", "", matrixValues[5], matrixValues[5] - (rectF1.bottom - roundRect.bottom)).setDuration(300);
                objectAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        float[] f = new float[9];
                        matrix.getValues(f);
                        f[5] = (float) animation.getAnimatedValue();
                        matrix.setValues(f);
                        setTransform(matrix);
                        invalidate();
                    }
                });
                if (objectAnimator.isRunning()) return;
                objectAnimator.start();
            }

            // For a picture at least as wide as the view, a gap at the right edge is closed by
            // shifting the x translation right by that gap.
            if (rectF1.right < getWidth() && rectF1.right - rectF1.left >= getWidth()) {
                ObjectAnimator objectAnimator = ObjectAnimator.ofFloat("", "", matrixValues[2], matrixValues[2] - (rectF1.right - getWidth())).setDuration(300);
                objectAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        float[] f = new float[9];
                        matrix.getValues(f);
                        f[2] = (float) animation.getAnimatedValue();
                        matrix.setValues(f);
                        setTransform(matrix);
                        invalidate();
                    }
                });
                if (objectAnimator.isRunning()) return;
                objectAnimator.start();
            }
        }
    }

    /**
     * Rebuilds the base transform at once, which also drops any current zoom.
     */
    public void setFull(boolean full) {
        isFull = full;
        rotate90();
    }

    @Override
    public String toString() {
        if (player != null)
            return player.toString();
        else return super.toString();
    }

    /**
     * Changes only the stored zoom; the matrix is not touched until something else rebuilds it.
     */
    public void setmScale(int scale) {
        mScale = scale;
    }

    /**
     * Returns false with no surface, with null data, or for any frame before the first key frame.
     * The first key frame opens the gate, and then calls return true even when no player exists.
     */
    public boolean decodeAndDrawing(boolean isIFrame, byte[] data, long time) {
        if (!isAvailable()) return false;
        if (data == null) {
            return false;
        }
        if (!isReceiveIFrame) {
            if (!isIFrame) return false;
            isReceiveIFrame = true;
            // The first frame handed to the player gets timestamp 0 in place of the caller's
            // value.
            time = 0;
        }
        if (player != null) {
            player.decodeAndDrawing(data, data.length, time);
        }
        return true;
    }
}
