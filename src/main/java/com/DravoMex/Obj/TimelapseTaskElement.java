/*
 * A mutable builder for one window: setters fill the four parts, which default to 0, and
 * toByteArray packs them for the protocol.
 */
package com.DravoMex.Obj;

/**
 * One daily shooting window of a time-lapse task, in the 4-byte protocol form start hour, start
 * minute, end hour, end minute.
 */
public class TimelapseTaskElement {
    private int startHour;
    private int startMinute;
    private int endHour;
    private int endMinute;

    public void setStartHour(int startHour) {
        this.startHour = startHour;
    }

    public void setStartMinute(int startMinute) {
        this.startMinute = startMinute;
    }

    public void setEndHour(int endHour) {
        this.endHour = endHour;
    }

    public void setEndMinute(int endMinute) {
        this.endMinute = endMinute;
    }

    public byte[] toByteArray() {
        // Each cast keeps the low 8 bits, so a window from 22:30 to 06:00 becomes {22, 30, 6, 0}.
        return new byte[]{(byte) startHour, (byte) startMinute, (byte) endHour, (byte) endMinute};
    }
}
