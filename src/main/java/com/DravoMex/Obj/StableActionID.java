/*
 * Maps a request type and a device model string to a fixed action id, and tests whether an id
 * belongs to the resume set or the sleep set.
 */
package com.DravoMex.Obj;

/**
 * 按设备型号获取 Resume / Sleep 的 actionId，并判断 actionId 是否为 Resume / Sleep
 */

public class StableActionID {
    public final static int RESUME = 1;
    public final static int SLEEP = 2;

    /**
     * Types other than RESUME and SLEEP give 0, as do models not listed. For those two types, a
     * null model makes the string switch throw NullPointerException.
     */
    public static int getActionID(int type, String model) {

        switch (type) {

        case RESUME:
            return getResumeID(model);
        case SLEEP:
            return getSleepID(model);
        default:
            return 0;
        }

    }

    private static int getSleepID(String model) {

        switch (model) {
        case "NEOSC1_JFF":
            return 17;

        case "HL5N":
            return 38;

        default:
            return 0;
        }

    }

    private static int getResumeID(String model) {
        switch (model) {
        case "NEOSC1_JFF":
            return 16;

        case "HL5N":
            return 37;

        default:
            return 0;
        }

    }

    /**
     * The accepted set holds both ids getResumeID can return plus two more, so true does not mean
     * the id came from getActionID.
     */
    public static boolean isResume(int ActionID) {
        if (ActionID == 2 || ActionID == 16 || ActionID == 31
                || ActionID == 37) {
            return true;
        }
        return false;
    }

    public static boolean isSleep(int ActionID) {
        if (ActionID == 3 || ActionID == 17 || ActionID == 32
                || ActionID == 38) {
            return true;
        }
        return false;
    }

}
