/*
 * Static, mutable fields that the whole SDK shares with no locking. Callers set the server and
 * mode flags directly and call initCachePath once a Context is available, before reading any path.
 */
package com.DravoMex.utils;

import android.content.Context;

import java.io.File;

/**
 * SDK-wide settings and state: the camera-cloud server in use, the firmware channel, the
 * connection modes, and the cache folders.
 */
public class C {
    /** "Official", "Test", "Pre", "Official_AmFam", "UAT" or "UAT US" (see DRAVOMEX.setServer). */
    public static String serverName = "Official";
    public static boolean isOfficialServer = true;
    /** Firmware channel sent with update queries (see DRAVOMEX.setTestCode). */
    public static String testCodeName = "Official Version";

    public static boolean isAPMode = false;
    public static boolean isInReplayMode = false;
    public static boolean isEnableHardDecode = false;
    public static String currentDeviceMac = "";
    /** Start time of the log session; null until a log session is started. */
    public static String logTime = null;

    public static String xlogCachePath = "";
    public static String rootPath = "";
    public static String alarm_pic_path = "";
    public static String lastImagePath = "";
    public static String recordImagePath = "";
    public static String timeLapsePath = "";

    /**
     * Puts the cache folders under the app's files folder. Every path but rootPath ends with a
     * separator, since callers append file names directly.
     */
    public static void initCachePath(Context context) {
        rootPath = context.getFilesDir().getAbsolutePath();
        alarm_pic_path = folder("alarm_pic");
        lastImagePath = folder("last_image");
        recordImagePath = folder("record_image");
        timeLapsePath = folder("timelapse");
    }

    private static String folder(String name) {
        File dir = new File(rootPath, name);
        // The result is not checked: mkdirs returns false for a folder that already exists, and
        // the path is returned either way.
        dir.mkdirs();
        // For a files folder F this gives F/alarm_pic/ and so on, so a caller can write
        // alarm_pic_path + name.
        return dir.getAbsolutePath() + File.separator;
    }
}
