/*
 * A plain mutable holder of two float positions and an int state code. It has no JSON annotations
 * or parcel support, so its instances are built directly in code.
 */
package uk.co.elnero.android.core_data.backend.models.camera;

public class TimelineCameraState {

    private float startStatePercent;
    private float endStatePercent;
    private int state;

    /**
     * Leaves both percents at 0.0f and state at 0.
     */
    public TimelineCameraState() {

    }

    /**
     * Stores the values as given; nothing checks that start is at or below end.
     */
    public TimelineCameraState(float startStatePercent, float endStatePercent, int state) {
        this.startStatePercent = startStatePercent;
        this.endStatePercent = endStatePercent;
        this.state = state;
    }

    public float getStartStatePercent() {
        return startStatePercent;
    }

    public void setStartStatePercent(float startStatePercent) {
        this.startStatePercent = startStatePercent;
    }

    public float getEndStatePercent() {
        return endStatePercent;
    }

    public void setEndStatePercent(float endStatePercent) {
        this.endStatePercent = endStatePercent;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
