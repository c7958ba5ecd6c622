/*
 * Handles taps on notification action buttons. After injection through the base class, it reads
 * the action id, the notification id and the parcelled notification data from the intent, then
 * branches on the data's category. Incident actions send a dismiss or confirm state to the API and
 * post an error notification if the request fails. Smart-camera confirm actions only remove the
 * notification.
 */
package com.brimelio.homeinsurance.receivers;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import rx.Subscriber;

import tv.danmaku.ijk.media.exo.R;

import uk.co.elnero.android.core_data.backend.models.NotificationData;
import uk.co.elnero.android.core_data.helpers.NotificationHelper;
import uk.co.elnero.android.feature_onboarding.ui.OnboardingActivity;

/**
 * This class is created for listen Notification action click.
 */
public class NotificationActionReceiver extends BaseReceiver {

    @Override
    public void onReceive(final Context context, Intent intent) {
        // Must run first, because it injects apiClient, which handleIncidentAction uses.
        super.onReceive(context, intent);
        String id = intent.getStringExtra("notification.action.data.id");
        // Defaults to 0 when the extra is missing, so a SMART_CAM confirm without it passes 0 to
        // removeNotification.
        int notificationData = intent.getIntExtra("notificationId", 0);
        handleActionClick(context, id, intent.getParcelableExtra("notification.action.notification.data"), notificationData);
    }

    private void handleActionClick(Context context, String actionId, NotificationData data, int notificationId) {
        // Without parcelled data nothing happens, and categories other than the two below are
        // ignored.
        if (data != null) {
            switch (data.getCategory()) {
                case Incident:
                    handleIncidentAction(context, actionId, data);
                    break;
                case SMART_CAM: // Close notification.
                    handleSmartCamAction(context, actionId, notificationId);
                    break;
            }
        }
    }

    private void handleSmartCamAction(Context context, String actionId, int notificationId) {
        if ("confirm".equalsIgnoreCase(actionId)) {
            NotificationHelper.removeNotification(context, notificationId);
        }
    }

    private void handleIncidentAction(final Context context, String actionId, NotificationData data) {
        String state = null;

        // Matching ignores case, but the state sent is always lowercase. For example, an action id
        // of "Confirm" sends "confirm", and any other id sends no request.
        if ("dismiss".equalsIgnoreCase(actionId)) {
            state = "dismiss";
        } else if ("confirm".equalsIgnoreCase(actionId)) {
            state = "confirm";
        }

        if (state != null) {
            apiClient.updateIncidentState(data.getHomeId(), data.getId(), state).subscribe(new Subscriber<Void>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(e);
                    unsubscribe();
                    // The failure is logged to Crashlytics and shown to the user as a notification
                    // that opens OnboardingActivity. The icon resource depends on whether the
                    // device runs Lollipop or later.
                    NotificationHelper.showNotification(
                            context, context.getString(R.string.app_name),
                            context.getString(uk.co.elnero.retail.android.R.string.notification_api_request_problem),
                            uk.co.elnero.retail.android.R.color.primary,
                            (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) ? uk.co.elnero.retail.android.R.drawable.notification_icon2 : uk.co.elnero.retail.android.R.mipmap.ic_launcher,
                            OnboardingActivity.class);
                }

                @Override
                public void onNext(Void response) {
                    unsubscribe();
                }
            });
        }
    }
}
