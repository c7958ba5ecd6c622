/*
 * An immutable value: the constructor takes all three fields and the getters return them
 * unchanged, so a record never changes after it is built.
 */
package com.DravoMex.Obj;

/**
 * A clip recorded on the phone from the live view: its file, start second and duration text
 * ("mm:ss").
 */
public class ManualRecord {
    private final String path;
    private final long startTimeInSec;
    private final String duration;

    public ManualRecord(String path, long startTimeInSec, String duration) {
        this.path = path;
        this.startTimeInSec = startTimeInSec;
        this.duration = duration;
    }

    public String getPath() {
        return path;
    }

    public long getStartTimeInSec() {
        return startTimeInSec;
    }

    public String getDuration() {
        return duration;
    }
}
