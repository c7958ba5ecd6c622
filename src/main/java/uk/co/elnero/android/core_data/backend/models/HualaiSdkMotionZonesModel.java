/*
 * Plain holder for one motion zone as five integers: the zone type plus x, y, width and height.
 * Values are read and written only through the getters and setters.
 */
package uk.co.elnero.android.core_data.backend.models;

/**
 * One motion zone in the camera SDK's terms (area type and rectangle in percent of the picture),
 * kept in the preferences as JSON.
 */
public class HualaiSdkMotionZonesModel {

    /**
     * All fields start at 0. The setters store any value without checking ranges or that width and
     * height are positive.
     */
    private int type;
    private int xValue;
    private int yValue;
    private int width;
    private int height;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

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
}
