// Stand-in for Firebase Crashlytics (the served 18.4.3 and 19.x need firebase-common and firebase-sessions newer than
// the messaging 20.x the code uses, and no crash-report server can be had here): reports go to the log.
package com.google.firebase.crashlytics;

import android.util.Log;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    /**
     * Only writes to the log, where Crashlytics stores a non-fatal report to upload with the next
     * crash report.
     */
    public void recordException(Throwable throwable) {
        Log.w("Crashlytics", "recorded", throwable);
    }

    public void log(String message) {
        Log.i("Crashlytics", message);
    }
}
