/*
 * Carries the values that decide how the arming switch is shown at a given moment, such as
 * colours, on/off position, label values, slider image and progress visibility. It is a mutable
 * holder with plain getters and setters. Fields start at Java defaults, so the switch reads as
 * off, with progress hidden and no slider drawable, until they are set.
 */
package com.brimelio.homeinsurance.ui.arming_switch;

import android.graphics.drawable.Drawable;

public class SwitchParams {

    private int backColor;

    private boolean switchOn;

    /**
     * Left, right and header texts are stored as ints, not strings, and are passed through
     * unchanged.
     */
    private int textLeft;

    private int textRight;

    private int textHeader;

    private int textColor;

    private Drawable sliderDrawable;

    private boolean progressVisible;

    public boolean isSwitchOn() {
        return switchOn;
    }


    public void setSwitchOn(boolean switchOn) {
        this.switchOn = switchOn;
    }

    public int getBackColor() {
        return backColor;
    }

    public void setBackColor(int backColor) {
        this.backColor = backColor;
    }

    public int getTextLeft() {
        return textLeft;
    }

    public void setTextLeft(int textLeft) {
        this.textLeft = textLeft;
    }

    public int getTextRight() {
        return textRight;
    }

    public void setTextRight(int textRight) {
        this.textRight = textRight;
    }

    public Drawable getSliderDrawable() {
        return sliderDrawable;
    }

    public void setSliderDrawable(Drawable sliderDrawable) {
        this.sliderDrawable = sliderDrawable;
    }


    public boolean isProgressVisible() {
        return progressVisible;
    }

    public void setProgressVisible(boolean progressVisible) {
        this.progressVisible = progressVisible;
    }

    public int getTextHeader() {
        return textHeader;
    }

    public void setTextHeader(int textHeader) {
        this.textHeader = textHeader;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    // Arming state is not stored in these params.
    public void setArming(boolean arming) {
    }

}
