/*
 * Draws the arming switch entirely in onDraw from three paints and the current checked state; no
 * child views or default drawables are used. updateSwitchView sets colours, icon, texts and state
 * in one call. Every state change and every layout pass reports the thumb's centre to the
 * SwitchThumbCallback, so another view can follow the thumb.
 */
package com.brimelio.homeinsurance.ui.arming_switch;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.CompoundButton;

/**
 * The arming switch: a rounded track in the colour of the alarm state, a round thumb at its left
 * (off) or right (on) end carrying the state icon, and a text on the free part of the track. A tap
 * does not flip it: its click listener decides (after biometrics) and sets the new state.
 */
public class SwitchButton extends CompoundButton {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();

    private CharSequence onText = "";
    private CharSequence offText = "";
    private Drawable thumbDrawable;
    private SwitchThumbCallback switchThumbCallback;

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        trackPaint.setColor(Color.GRAY);
        thumbPaint.setColor(Color.WHITE);
        textPaint.setColor(Color.WHITE);
        // 14dp converted to pixels, since Paint text size is given in pixels.
        textPaint.setTextSize(14 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Keeps taps reaching the click listener, even though toggle does nothing.
        setClickable(true);
        // Removes the default background, so only what onDraw paints is visible.
        setBackground(null);
    }

    /**
     * Only setChecked / setCheckedImmediately change the state.
     */
    @Override
    public void toggle() {
    }

    public void setCheckedImmediately(boolean checked) {
        setChecked(checked);
    }

    @Override
    public void setChecked(boolean checked) {
        // invalidate redraws the thumb at its new end, and the callback is told the new centre.
        super.setChecked(checked);
        invalidate();
        notifyThumbPosition();
    }

    public void setText(CharSequence onText, CharSequence offText) {
        // Null texts become empty strings, so onDraw's isEmpty check skips drawing them.
        this.onText = onText == null ? "" : onText;
        this.offText = offText == null ? "" : offText;
        invalidate();
    }

    public void setSwitchThumbCallback(SwitchThumbCallback switchThumbCallback) {
        this.switchThumbCallback = switchThumbCallback;
        notifyThumbPosition();
    }

    /**
     * Shows one state of the alarm: position, colours, icon and texts (string ids, 0 for none).
     */
    public void updateSwitchView(SwitchParams params) {
        trackPaint.setColor(params.getBackColor());
        // A text colour of 0 keeps the current colour, so a fully transparent text colour cannot
        // be set through this method.
        if (params.getTextColor() != 0) {
            textPaint.setColor(params.getTextColor());
        }
        thumbDrawable = params.getSliderDrawable();
        // textRight becomes the on-state text and textLeft the off-state text.
        setText(text(params.getTextRight()), text(params.getTextLeft()));
        // Called last, so the redraw it requests uses the colours, icon and texts set above.
        setCheckedImmediately(params.isSwitchOn());
    }

    private CharSequence text(int stringId) {
        return stringId == 0 ? "" : getContext().getString(stringId);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // Asks for 160x48 dp; resolveSize keeps this unless the parent demands an exact size or
        // allows less. E.g. at density 2 this wants 320x96 px, but an at-most width of 200 gives
        // 200.
        int width = resolveSize((int) (160 * density), widthMeasureSpec);
        int height = resolveSize((int) (48 * density), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The thumb position is also reported here, because notifyThumbPosition does nothing while
        // the width is still 0.
        notifyThumbPosition();
    }

    private float thumbRadius() {
        // Half the height inside the padding, e.g. 96 px with no padding gives 48.
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
    }

    private float thumbCenterX() {
        float radius = thumbRadius();
        // Off puts the centre one radius in from the left, on puts it one radius in from the
        // right; width 320 and radius 48 give 48 or 272.
        return isChecked() ? getWidth() - getPaddingRight() - radius : getPaddingLeft() + radius;
    }

    private void notifyThumbPosition() {
        if (switchThumbCallback != null && getWidth() > 0) {
            // The y value is half the full view height, not adjusted for padding.
            switchThumbCallback.onThumbMove((int) thumbCenterX(), getHeight() / 2);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = thumbRadius();
        track.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        // A corner radius equal to half the track height makes the ends fully round.
        canvas.drawRoundRect(track, radius, radius, trackPaint);

        float cx = thumbCenterX();
        float cy = track.centerY();
        // 85% of the radius leaves a ring of track colour around the thumb.
        canvas.drawCircle(cx, cy, radius * 0.85f, thumbPaint);
        if (thumbDrawable != null) {
            // The icon gets a square 1.2 radii wide, centred on the thumb, e.g. 56 px for radius
            // 48.
            int half = (int) (radius * 0.6f);
            thumbDrawable.setBounds((int) cx - half, (int) cy - half, (int) cx + half, (int) cy + half);
            thumbDrawable.draw(canvas);
        }

        CharSequence text = isChecked() ? onText : offText;
        if (!TextUtils.isEmpty(text)) {
            // The free part is the track minus the thumb's diameter on the side where the thumb
            // sits; with a track of 0..320 and radius 48, the checked text is centred at 112.
            float freeLeft = isChecked() ? track.left : track.left + 2 * radius;
            float freeRight = isChecked() ? track.right - 2 * radius : track.right;
            // ascent is negative, so this baseline puts the middle of the glyph box on cy.
            float baseline = cy - (textPaint.descent() + textPaint.ascent()) / 2;
            canvas.drawText(text.toString(), (freeLeft + freeRight) / 2, baseline, textPaint);
        }
    }
}
