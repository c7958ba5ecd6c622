/*
 * Holds the colours and icons used to draw the arming switch in its different states. It is a
 * plain container of getter and setter pairs with no validation or defaults. An unset colour reads
 * as 0 and an unset icon as null until a caller fills it in.
 */
package com.brimelio.homeinsurance.ui.arming_switch;

import android.graphics.drawable.Drawable;

public class SwitchAssets {

    private int armingColor;

    private int armedColor;

    private int disarmedColor;

    private int warningColor;

    private int textColor;

    /**
     * Icons are held by reference: each getter returns the very Drawable its setter received, so
     * changes made to that Drawable are seen by every user.
     */
    private Drawable iconEmpty;

    private Drawable iconArmed;

    private Drawable iconTriggered;

    public int getArmingColor() {
        return armingColor;
    }

    public void setArmingColor(int armingColor) {
        this.armingColor = armingColor;
    }

    public int getArmedColor() {
        return armedColor;
    }

    public void setArmedColor(int armedColor) {
        this.armedColor = armedColor;
    }

    public int getDisarmedColor() {
        return disarmedColor;
    }

    public void setDisarmedColor(int disarmedColor) {
        this.disarmedColor = disarmedColor;
    }

    public int getWarningColor() {
        return warningColor;
    }

    public void setWarningColor(int warningColor) {
        this.warningColor = warningColor;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public Drawable getIconEmpty() {
        return iconEmpty;
    }

    public void setIconEmpty(Drawable iconEmpty) {
        this.iconEmpty = iconEmpty;
    }

    public Drawable getIconArmed() {
        return iconArmed;
    }

    public void setIconArmed(Drawable iconArmed) {
        this.iconArmed = iconArmed;
    }

    public Drawable getIconTriggered() {
        return iconTriggered;
    }

    public void setIconTriggered(Drawable iconTriggered) {
        this.iconTriggered = iconTriggered;
    }


}
