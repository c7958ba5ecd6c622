/*
 * Reacts to numeric control codes from the cloud server, using static state shared by every
 * instance. Code 21071 opens the intent registered through setTokenExpiredIntent, and code 20002
 * marks a token refresh as in progress; other codes are ignored.
 */
package com.DravoMex.CloudAPI;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;

public class ControlHandler extends Handler {
    private final static String TAG = "ControlHandler";
    /**
     * Static, so all handlers see one flag; here it only goes from false to true, and only
     * setIsRefreshingToken can clear it.
     */
    private static boolean isRefreshingToken;//是否在刷新token
    private static Intent intent;//token过期后要跳转到的登录界面

    public static void setIsRefreshingToken(boolean active) {
        isRefreshingToken = active;
    }

    public static void setTokenExpiredIntent(Intent mintent) {
        intent = mintent;
    }

    /**
     * Dispatches one control code; the context is used only to start the login intent.
     */
    public void handleControlMsg(Context context, int msgCode) {

        switch (msgCode) {
            case 21071:
                //跳转登录页面
                if (context != null) {
                    Log.i(TAG, "handleControlMsg: REFRESH_TOKEN_EXPIRED， goto login page");
                    Log.i(TAG, "handleControlMsg: context=" + context.toString());
                    context.startActivity(intent);
                }
                break;
            case 20002:
                // Only records that a refresh is under way; nothing in this handler starts one.
                if (!isRefreshingToken) {
                    isRefreshingToken = true;
                }

                break;
            default:
                break;

        }
    }
}
