/*
 * Static page, event, error and location entry points sit behind one shared flag. Each method
 * other than init returns immediately while that flag is false, so nothing past the check runs
 * until init has been called.
 */
package com.DravoMex.utils;

import android.content.Context;

import java.util.Map;

public class HLStatistics {

    private static final String TAG = "HLStatistics";

    /**
     * Set once by init and never reset, so every guarded method passes its check for the rest of
     * the process.
     */
    private static boolean isInitialised = false;
    private static boolean isFlurryReady = false;
    //HLSDK没有用 flurry
    private static boolean isUseFlurry = false;

    /**
     * Idempotent: a repeated call returns at once, and the context argument is not read.
     */
    public static void init(Context context) {

        if (isInitialised)
            return;

        isInitialised = true;
    }

    public static void pageStart(String pageName) {

        if (!isInitialised)
            return;
    }

    public static void pageEnd(String pageName) {

        if (!isInitialised)
            return;
    }

    public static void logEvent(String event, Map<String, String> params, boolean isTimed) {

        if (!isInitialised)
            return;
    }

    public static void logEvent(String event, String key, String value, boolean isTimed) {

        if (!isInitialised)
            return;
    }

    public static void logEvent(String event, String key, int value, boolean isTimed) {

        if (!isInitialised)
            return;
    }

    public static void endTimedEvent(String event, Map<String, String> params) {

        if (!isInitialised)
            return;
    }

    public static void endTimedEvent(String event) {

        if (!isInitialised)
            return;
    }

    public static void logError(String tag, String msg, Throwable e) {

        if (!isInitialised)
            return;
    }

    public static void logLocation(double latitude, double longitude) {

        if (!isInitialised)
            return;
    }
}
