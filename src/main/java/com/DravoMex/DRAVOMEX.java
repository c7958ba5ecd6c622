/*
 * Sets up and configures the SDK through static calls that mostly write shared static fields on C.
 * init reads properties first. It then does local log and cache setup only when the "issue_flag"
 * preference is false, and starts CloudApi once. setServer and setTestCode overwrite C.serverName,
 * C.isOfficialServer and C.testCodeName. The echo methods post to a Handler and print any
 * exception instead of throwing.
 */
package com.DravoMex;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.DravoMex.CloudAPI.CloudApi;
import com.DravoMex.utils.C;
import com.DravoMex.utils.CommonMethod;
import com.DravoMex.utils.Log;
import com.DravoMex.utils.PropertiesTool;
import com.DravoMex.utils.SPTools;

public class DRAVOMEX {
    private static final String TAG = "DRAVOMEX";
    /**
     * These constants match the case labels in setServer(int), so SERVER_UAT (4) selects "UAT" and
     * SERVER_UK_STAGING (1) selects "Test".
     */
    public static final int SERVER_UAT = 4;
    public static final int SERVER_UAT_US = 5;
    public static final int SERVER_UK_PRODUCTION = 2;
    public static final int SERVER_UK_STAGING = 1;
    public static final int SERVER_US_AMFAM = 3;

    public static void init(Context context, Intent intent, boolean isOpenLog) {
        PropertiesTool.readPropertise(context);
        boolean isIssueFlag = SPTools.getBooleanValue(context, "issue_flag", false);
        // The preference defaults to false, so a fresh install runs the log-path, API-log and
        // cache-path setup below.
        if (!isIssueFlag) {
            Log.i(TAG, "init HL SDK, ver 1.4.9");
            C.xlogCachePath = context.getFilesDir() + "/xlog";
            CommonMethod.initAPILog(context);
            C.initCachePath(context);
        }

        try {
            // The isInit check makes a repeated init skip CloudApi setup, and any exception from
            // this block is only printed, so init does not report it.
            if (!CloudApi.instance().isInit()) {
                CloudApi.instance().init(context, context.getPackageName(), PropertiesTool.getVerName(context), intent, isOpenLog);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setServer(int serverName) {
        // Each known code sets both the name and the official flag. For example, 3 gives
        // "Official_AmFam" with isOfficialServer true. Any other value falls to default and leaves
        // C unchanged.
        switch (serverName) {
            case 1:
                C.serverName = "Test";
                C.isOfficialServer = false;
                return;
            case 2:
                C.serverName = "Official";
                C.isOfficialServer = true;
                return;
            case 3:
                C.serverName = "Official_AmFam";
                C.isOfficialServer = true;
                return;
            case 4:
                C.serverName = "UAT";
                C.isOfficialServer = false;
                return;
            case 5:
                C.serverName = "UAT US";
                C.isOfficialServer = false;
                return;
            default:
        }
    }

    /**
     * Selects the test server when {@code useTestServer} is true, otherwise the official one.
     *
     * @param useTestServer whether to use the test server
     */
    @Deprecated
    public static void setServer(boolean useTestServer) {
        if (useTestServer) {
            C.serverName = "Test";
            C.isOfficialServer = false;
        } else {
            C.serverName = "Official";
            C.isOfficialServer = true;
        }
    }

    public static void setTestCode(String version) {
        // Only the three listed labels are kept as given, and any other text, such as "Release",
        // becomes "Official Version". A null version throws NullPointerException from the String
        // switch.
        switch (version) {
            case "Official Version":
            case "Beta Version":
            case "Test Version":
                C.testCodeName = version;
                break;
            default:
                C.testCodeName = "Official Version";
                break;
        }
    }

    /**
     * A null handler throws NullPointerException inside the try, so it is printed and swallowed
     * rather than thrown.
     */
    public static void echo(Handler handler, int msgId) {
        try {
            handler.obtainMessage(msgId).sendToTarget();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void echo(Handler handler, Message msg) {
        try {
            // The boolean result of sendMessage is ignored, so a message that is not queued goes
            // unreported.
            handler.sendMessage(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getSDKVer() {
        // This is the same version text that init writes to its log line.
        return "1.4.9";
    }
}
