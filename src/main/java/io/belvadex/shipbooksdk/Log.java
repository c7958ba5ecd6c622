/*
 * Forwards each call to android.util.Log at the matching priority with the same tag and message,
 * dropping the int it returns; the constructor is private because only the static methods are
 * used.
 */
package io.belvadex.shipbooksdk;

/**
 * The Log of the vendored remote-logging SDK, as the app calls it (Log.d/e/i with a tag and a
 * message). The remote upload is not part of this tree, so each message goes to android.util.Log.
 */
public final class Log {

    private Log() {
    }

    public static void d(String tag, String msg) {
        android.util.Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        android.util.Log.i(tag, msg);
    }

    public static void e(String tag, String msg) {
        android.util.Log.e(tag, msg);
    }
}
