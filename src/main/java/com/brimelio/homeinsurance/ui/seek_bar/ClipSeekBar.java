/*
 * Overlay seek bar for clip playback: a FrameLayout stacking a stretched background image under a
 * seek bar with a transparent track. The host pushes playback position through updateClipBarValue,
 * which is ignored while the user holds the bar; lifting the finger reports the chosen progress to
 * the listener. Touching or showing the view fades it in over 500 ms and, unless held or set
 * always visible, a Handler fades it out two seconds later. Padding, bar height and artwork switch
 * between portrait and landscape on construction and on configuration change.
 */
package com.brimelio.homeinsurance.ui.seek_bar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.core.content.ContextCompat;

import uk.co.elnero.retail.android.R;

public class ClipSeekBar extends FrameLayout {

    private ImageView backgroundImage;

    private AppCompatSeekBar clipSeekBar;

    /**
     * When true the automatic hide timer is never armed, though hideView still runs if called
     * directly.
     */
    private boolean alwaysVisible = false;

    /**
     * True between ACTION_DOWN and ACTION_UP or ACTION_CANCEL on the seek bar; it blocks external
     * progress updates and the hide timer.
     */
    private boolean hold = false;

    /**
     * Created with the no-argument constructor, so it runs on the looper of the thread that builds
     * the view; only the delayed hide runnable is posted to it.
     */
    private Handler hideViewHandler = new Handler();

    /**
     * No-op default so onStopTrackingTouch can call it before a listener is set.
     */
    private ClipSeekBarListener clipSeekBarListener = (clipSeekBarTime) -> {};

    /**
     * Turning this on fades the view in; turning it off fades out at once and cancels any pending
     * hide.
     */
    public void updateAlwaysVisible(boolean visible) {
        this.alwaysVisible = visible;
        if (alwaysVisible) {
            showView();
        } else {
            hideView();
        }
    }

    public void setClipSeekBarListener(ClipSeekBarListener clipSeekBarListener) {
        this.clipSeekBarListener = clipSeekBarListener;
    }

    public void updateClipBarValue(int position, int duration) {
        // Only update this value, if the users hasn't touched the bar
        if (!hold) {
            // The max is reset only when the duration changes, for example from 15000 to 30000.
            if (clipSeekBar.getMax() != duration ) {
                clipSeekBar.setMax(duration);
            }

            // API 24 and later animate the thumb to the new position; older versions jump straight
            // there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                clipSeekBar.setProgress(position, true);
            } else {
                clipSeekBar.setProgress(position);
            }
        }
    }

    public void showView() {
        // Visibility is set before the fade so the alpha animation can be seen; each call restarts
        // the 500 ms fade and posts another hide timer.
        setVisibility(VISIBLE);
        animate().alpha(1.0f).setDuration(500).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                ClipSeekBar.this.setAlpha(1.0f);
                ClipSeekBar.this.setVisibility(VISIBLE);
            }
        });
        startHideTimer();
    }

    public void hideView() {
        // Pending hide runnables are dropped first so a timer cannot start a second fade after
        // this one.
        hideViewHandler.removeCallbacksAndMessages(null);
        animate().alpha(0.0f).setDuration(500).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                ClipSeekBar.this.setAlpha(0.0f);
                // INVISIBLE rather than GONE keeps the view's space in the parent layout.
                ClipSeekBar.this.setVisibility(INVISIBLE);
            }
        });
    }

    // Starts a timer, that will hide this view after 2 seconds
    private void startHideTimer() {
        // Don't do anything if we are set to "alwaysVisible" or if the user is still clicking
        if(!alwaysVisible && !hold) {
            hideViewHandler.postDelayed(() -> {
                // When it finally times out, let's check again, that we shouldn't stay visible
                if(!alwaysVisible && !hold) {
                    hideView();
                }
            }, 2000);
        }
    }

    public ClipSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Sub-views must exist first, because the orientation update reads and changes
        // backgroundImage's layout params.
        addSubViews();
        updateLayoutForCurrentScreenOrientation();
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reapplies the orientation-specific padding, bar height and artwork after a rotation.
        updateLayoutForCurrentScreenOrientation();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancel the pending hide timer (if any)
        hideViewHandler.removeCallbacksAndMessages(null);
    }

    private void addSubViews() {
        // Check if we've don't already setup this view
        if (getChildCount() == 0) {
            addBackground();
            addSeekBar();
        }
    }

    private void updateLayoutForCurrentScreenOrientation() {
        int orientation = getResources().getConfiguration().orientation;
        // The cast holds because addBackground added the image to this FrameLayout with
        // FrameLayout params.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)backgroundImage.getLayoutParams();

        int paddingLeft;
        int paddingRight;
        int paddingBottom;

        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            // Update the padding of this view
            paddingLeft = (int)(getResources().getDisplayMetrics().widthPixels * 0.1f);
            // Portrait pads both sides equally; a 1080-pixel-wide screen gives 108 pixels each
            // side.
            paddingRight = paddingLeft;
            paddingBottom = getResources().getDimensionPixelSize(R.dimen.clip_seekbar_padding_bottom_portrait);

            // Update the height and image of the background bar
            layoutParams.height = getResources().getDimensionPixelSize(R.dimen.clip_seekbar_timeline_height_portrait);
            backgroundImage.setImageResource(R.drawable.scrubber_bar_portrait);
        } else {
            // Update the padding of this view
            paddingLeft = (int)(getResources().getDisplayMetrics().heightPixels * 0.1f);
            // Landscape pads only the left, by 10% of the display height, so a 1080-pixel height
            // gives 108 pixels.
            paddingRight = 0;
            paddingBottom = getResources().getDimensionPixelSize(R.dimen.clip_seekbar_padding_bottom);

            // Update the height and image of the background bar
            layoutParams.height = getResources().getDimensionPixelSize(R.dimen.clip_seekbar_timeline_height);
            backgroundImage.setImageResource(R.drawable.scrubber_bar);
        }
        // The params are set back so the changed height is applied.
        backgroundImage.setLayoutParams(layoutParams);

        setPadding(paddingLeft, 0, paddingRight, paddingBottom);
    }

    private void addBackground() {
        // The first height uses the landscape dimension; the orientation update in the constructor
        // replaces it straight after.
        int backgroundHeight = getResources().getDimensionPixelSize(R.dimen.clip_seekbar_timeline_height);

        backgroundImage = new ImageView(getContext());
        // FIT_XY stretches the bar artwork to the full width and the chosen height.
        backgroundImage.setScaleType(ImageView.ScaleType.FIT_XY);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, backgroundHeight);

        params.gravity = Gravity.CENTER;
        addView(backgroundImage, params);
    }

    private void addSeekBar() {
        clipSeekBar = new AppCompatSeekBar(getContext());
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        addView(clipSeekBar, params);

        setUpSeekBar();
    }

    private void setUpSeekBar() {
        // Size of the thumb drawable
        int clipThumbSize = getResources().getDimensionPixelSize(R.dimen.clip_seekbar_thumbnail_size);

        // Make the progress view, a transparent color
        clipSeekBar.setProgressDrawable(new ColorDrawable(ContextCompat.getColor(getContext(), android.R.color.transparent)));
        // Half-thumb padding on each side keeps the thumb fully drawn at progress zero and at max.
        clipSeekBar.setPadding(clipThumbSize / 2, 0, clipThumbSize / 2, 0);

        // Set the drawable for the thumb
        Drawable myThumb = ContextCompat.getDrawable(getContext(), R.drawable.clip_thumb);
        clipSeekBar.setThumb(myThumb);
        // Returning false lets the seek bar still handle the touch, so this listener only tracks
        // hold and refreshes visibility.
        clipSeekBar.setOnTouchListener((v ,event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    if (!hold) {
                        hold = true;
                        // With hold already true, showView fades in but arms no hide timer.
                        showView();
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (hold) {
                        hold = false;
                        // Showing again on release arms the hide timer now that hold is false.
                        showView();
                    }
                    break;
            }
            return false;
        });
        clipSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                // Do nothing
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Do nothing
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Only the final position is reported, once the finger lifts, not every
                // intermediate change.
                clipSeekBarListener.onClipTimeSelected(seekBar.getProgress());
            }
        });
    }
}
