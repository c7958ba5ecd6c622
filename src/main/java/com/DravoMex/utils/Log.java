/*
 * A thin static facade over android.util.Log with no state or filtering; the singleton from
 * getInstance carries no fields, so the static methods and any instance behave the same.
 */
package com.DravoMex.utils;

import android.content.Context;

/**
 * SDK log: every call goes to android.util.Log. speak, connect and sound are the talk, connection
 * and audio channels, logged at debug level under their own prefix.
 */
public class Log {
    private static Log instance;

    private Log() {
    }

    public static Log getInstance() {
        // Created lazily on the first call and reused afterwards.
        if (instance == null) {
            instance = new Log();
        }
        return instance;
    }

    /**
     * Records which app the following SDK log belongs to.
     */
    public static void setUserInfo(Context context) {
        // A null context is skipped silently, so nothing is logged.
        if (context != null) {
            android.util.Log.i("Log", "SDK log for " + context.getPackageName());
        }
    }

    public static void v(String tag, String msg) {
        android.util.Log.v(tag, msg);
    }

    public static void d(String tag, String msg) {
        android.util.Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        android.util.Log.i(tag, msg);
    }

    public static void w(String tag, String msg) {
        android.util.Log.w(tag, msg);
    }

    public static void e(String tag, String msg) {
        android.util.Log.e(tag, msg);
    }

    public static void speak(String tag, String msg) {
        // The tag gets a channel prefix: tag "Audio" is logged under "speak Audio", so filtering
        // on the prefix shows one channel.
        android.util.Log.d("speak " + tag, msg);
    }

    public static void connect(String tag, String msg) {
        android.util.Log.d("connect " + tag, msg);
    }

    public static void sound(String tag, String msg) {
        android.util.Log.d("sound " + tag, msg);
    }
}
