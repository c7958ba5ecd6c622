/*
 * Registers a push token with the Intercom push client and with the backend, and stores it in
 * shared preferences under notification_token once the backend accepts it. The context given at
 * construction is used for every preference access, and with a null context each read and write is
 * skipped.
 */
package com.brimelio.homeinsurance.data;

import android.app.Application;
import android.content.Context;

import com.brimelio.homeinsurance.backend.requests.client.ApiClient;

import io.intercom.android.sdk.push.IntercomPushClient;

import okhttp3.ResponseBody;

import retrofit2.Response;

import rx.Subscriber;

import uk.co.elnero.android.core_data.backend.models.notification.NotificationTarget;
import uk.co.elnero.android.core_data.backend.models.notification.TransportAttributes;
import uk.co.elnero.android.core_data.db.prefs.PrefsHelper;

public class NotificationTokenManager {

    private Context context;
    private final IntercomPushClient intercomPushClient = new IntercomPushClient();

    NotificationTokenManager(Context context) {
        this.context = context;
        getSavedTokenFromDiscCache(context);
    }

    public void sendToken(Application application, final String token, ApiClient apiClient) {

        NotificationTarget notificationTarget = new NotificationTarget("fcm", new TransportAttributes(token));
        // Intercom gets the token immediately, whatever the backend later answers.
        intercomPushClient.sendTokenToIntercom(application, token);
        apiClient.registerNewToken(notificationTarget).subscribe(new Subscriber<Response<ResponseBody>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                unsubscribe();
            }

            @Override
            public void onNext(Response<ResponseBody> responseBodyResponse) {
                unsubscribe();
                // Only a successful HTTP response stores the token; an error or an unsuccessful
                // status leaves the stored value as it was.
                if (responseBodyResponse.isSuccessful()) {
                    saveToken(token);
                }
            }
        });
    }

    private void saveToken(String token) {
        if (context != null)
            new PrefsHelper(context).setString("notification_token", token);
    }

    public void cleanToken() {
        // Writes an empty string rather than removing the key.
        if (context != null)
            new PrefsHelper(context).setString("notification_token", "");
    }

    /**
     * Gives the empty string when nothing is stored and null when there is no context.
     */
    private String getSavedTokenFromDiscCache(Context context) {
        if (context != null)
            return new PrefsHelper(context).getString("notification_token", "");

        return null;
    }
}
