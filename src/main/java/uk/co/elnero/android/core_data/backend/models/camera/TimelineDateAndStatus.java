/*
 * Pairs a long date value with a list of TimelineCameraState entries in a plain mutable holder.
 */
package uk.co.elnero.android.core_data.backend.models.camera;

import java.util.ArrayList;
import java.util.List;

public class TimelineDateAndStatus {

    private long date;
    /**
     * Starts as an empty list, so the no-arg constructor never yields null. The other constructor
     * and the setter store whatever list they receive, including null.
     */
    private List<TimelineCameraState> timelineStates = new ArrayList<>();

    public TimelineDateAndStatus() {

    }

    public TimelineDateAndStatus(long date, List<TimelineCameraState> timelineStates) {
        this.date = date;
        this.timelineStates = timelineStates;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public List<TimelineCameraState> getTimelineStates() {
        return timelineStates;
    }

    public void setTimelineStates(List<TimelineCameraState> timelineStates) {
        this.timelineStates = timelineStates;
    }
}
