/*
 * Holds one motion zone as read from and written to JSON: a rectangle given by x, y, width and
 * height, plus mode and type strings, each with a getter and a setter.
 */
package uk.co.elnero.android.core_data.backend.models;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of a camera's "zones" list: a rectangle in percent of the picture, its mode
 * ("enable"/"disable") and type ("inside"/"outside").
 */
public class MotionZoneModel {

    /**
     * The JSON keys "x" and "y" map to xValue and yValue.
     */
    @SerializedName("x")
    private int xValue;

    @SerializedName("y")
    private int yValue;

    @SerializedName("width")
    private int width;

    @SerializedName("height")
    private int height;

    /**
     * mode and type are plain strings; nothing here checks them against allowed values.
     */
    @SerializedName("mode")
    private String mode;

    @SerializedName("type")
    private String type;

    public int getxValue() {
        return xValue;
    }

    public void setxValue(int xValue) {
        this.xValue = xValue;
    }

    public int getyValue() {
        return yValue;
    }

    public void setyValue(int yValue) {
        this.yValue = yValue;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
