// Stand-in for Intercom's push client (see ../Intercom.java): no push server here, so no message is Intercom's.
package io.intercom.android.sdk.push;

import android.app.Application;

import java.util.Map;

public class IntercomPushClient {
    public boolean isIntercomPush(Map<String, String> data) {
        return "intercom_sdk".equals(data.get("receiver"));
    }

    /**
     * Empty here; Intercom's client shows the push as a notification.
     */
    public void handlePush(Application application, Map<String, String> data) {
    }

    public void sendTokenToIntercom(Application application, String token) {
    }
}
