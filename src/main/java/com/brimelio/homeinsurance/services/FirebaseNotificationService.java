/*
 * Receives push messages and routes them only while the token repository reports a stored token.
 * Intercom pushes go to the Intercom SDK. Any other message becomes a NotificationsManager built
 * from its title, body and data map. Valid ones are shown as a system notification that opens
 * OnboardingActivity. A geo-fence category message also fetches homes with geo-fences and then
 * updates the geo-fence state. Fields are injected in onCreate, which the platform runs before any
 * message is delivered.
 */
package com.brimelio.homeinsurance.services;

import android.annotation.SuppressLint;
import android.os.Build;

import com.brimelio.homeinsurance.NeosApplication;
import com.brimelio.homeinsurance.backend.requests.client.ApiClient;
import com.brimelio.homeinsurance.data.DataManager;
import com.brimelio.homeinsurance.managers.notifications.NotificationsManager;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import io.intercom.android.sdk.push.IntercomPushClient;

import java.util.Map;

import javax.inject.Inject;

import rx.Subscriber;

import uk.co.elnero.android.core_data.backend.APIMultiRequestState;
import uk.co.elnero.android.core_data.backend.models.NotificationCategory;
import uk.co.elnero.android.core_data.helpers.NotificationHelper;
import uk.co.elnero.android.core_injection.modules.repositories.repositories.TokenRepository;
import uk.co.elnero.android.feature_onboarding.ui.OnboardingActivity;
import uk.co.elnero.retail.android.R;

@SuppressLint("MissingFirebaseInstanceTokenRefresh")
public class FirebaseNotificationService extends FirebaseMessagingService {

    @Inject
    protected ApiClient apiClient;
    @Inject
    protected DataManager dataManager;
    @Inject
    protected TokenRepository tokenRepository;

    /**
     * One push client per service instance, created with the object, so it exists even before
     * injection.
     */
    private final IntercomPushClient intercomPushClient = new IntercomPushClient();

    @Override
    public void onCreate() {
        super.onCreate();
        ((NeosApplication) getApplication()).getComponent().inject(this);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // With no stored token, every message is dropped, Intercom pushes included.
        if(!tokenRepository.isStoredToken()) {
            return;
        }
        Map<String, String> data = remoteMessage.getData();

        if (intercomPushClient.isIntercomPush(data)) {
            // This is an Intercom push notification. Pass it to the Intercom SDK.
            intercomPushClient.handlePush(getApplication(), data);
        } else {
            String body;
            String title;
            // A notification payload takes precedence over the data map. For data-only messages
            // the text comes from the "default" and "title" keys, and either is null when its key
            // is absent.
            if (remoteMessage.getNotification() != null) {
                // The remote message has a notification payload.
                body = remoteMessage.getNotification().getBody();
                title = remoteMessage.getNotification().getTitle();
            } else {
                // This bit of code is used for a message that only has data
                body = data.get("default");
                title = data.get("title");
            }

            NotificationsManager notificationsManager = new NotificationsManager(this, title, body, data);
            if (notificationsManager.isDataValid()) {
                // The small icon depends on the API level: the notification_icon2 drawable from
                // Lollipop onward, and the launcher mipmap before that.
                NotificationHelper.showNotification(this,
                        notificationsManager.getData(),
                        R.color.primary,
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? R.drawable.notification_icon2 : R.mipmap.ic_launcher,
                        OnboardingActivity.class);
            }
            // Checked separately from isDataValid, so the geo-fence refresh runs even when no
            // notification is shown.
            if (notificationsManager.getIncidentCategory() == NotificationCategory.GEO_FENCE) {
                getNewGeoFenceData();
            }
        }
    }

    /**
     * Subscribes to the geo-fence homes request. The subscriber ends its own subscription on the
     * first value or on an error, and errors are otherwise ignored.
     */
    private void getNewGeoFenceData() {
        apiClient.getHomesWithGeoFences().subscribe(new Subscriber<APIMultiRequestState>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                unsubscribe();
            }

            @Override
            public void onNext(APIMultiRequestState apiMultiRequestState) {
                unsubscribe();
                // Only the first emitted state reaches updateGeoFenceState(3), because the
                // subscription is dropped just before. An error skips the update.
                dataManager.getGeoFenceData().updateGeoFenceState(3);
            }
        });
    }
}
