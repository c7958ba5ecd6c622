/*
 * Posts notifications that open a caller-chosen activity class, using a channel-based builder on
 * Android O and later and a compat builder below it. Each public show call passes the shared
 * static counter NOTIFICATIONS_ID as both the notification id and the PendingIntent request code,
 * then increments it. When NotificationData is given, its title and message are shown, it rides
 * along in the tap intent, and each of its actions becomes a button whose broadcast carries the
 * same id. removeNotification cancels a notification by that id.
 */
package uk.co.elnero.android.core_data.helpers;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import uk.co.elnero.android.core_data.backend.models.NotificationActionData;
import uk.co.elnero.android.core_data.backend.models.NotificationData;

public class NotificationHelper {

    /**
     * Next id to hand out; public, mutable and shared by every caller, and never reset, so ids run
     * 1008, 1009 and upwards, one per show call.
     */
    public static int NOTIFICATIONS_ID = 1008;

    public static <T> void showNotification(Context applicationContext, String title, String message, int notificationColor, int notificationIcon, Class<T> aClass) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            showNotificationNew(applicationContext, NOTIFICATIONS_ID, title, message, null, notificationIcon, aClass);
        } else {
            showNotificationOld(applicationContext, NOTIFICATIONS_ID, title, message, null, notificationColor, notificationIcon, aClass);
        }
        // Incremented after posting so the next notification gets its own id and does not replace
        // this one.
        NOTIFICATIONS_ID += 1;
    }

    public static <T> void showNotification(Context applicationContext, NotificationData notificationData, int notificationColor, int notificationIcon, Class<T> aClass) {
        if (notificationData != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                showNotificationNew(applicationContext, NOTIFICATIONS_ID, notificationData.getTitle(), notificationData.getMessage(), notificationData, notificationIcon, aClass);
            } else {
                showNotificationOld(applicationContext, NOTIFICATIONS_ID, notificationData.getTitle(), notificationData.getMessage(), notificationData, notificationColor, notificationIcon, aClass);
            }
        }
        // This runs even when notificationData is null and nothing is posted, so that call still
        // uses up an id.
        NOTIFICATIONS_ID += 1;
    }

    public static void removeNotification(Context appContext, int id) {
        // Without a notification manager the call does nothing.
        NotificationManager manager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null)
            manager.cancel(id);
    }

    private static <T> void showNotificationOld(Context appContext, int id, String title, String message, NotificationData notificationData, int notificationColor, int notificationIcon, Class<T> aClass) {
        // On versions below O, notification channels do not exist, so the "Neos" channel id given
        // to the compat builder has no effect there.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(appContext, "Neos");
        notificationBuilder.setDefaults(NotificationCompat.DEFAULT_SOUND | NotificationCompat.DEFAULT_VIBRATE);
        notificationBuilder.setSmallIcon(notificationIcon);
        // Colour is applied only on this pre-O path; the O path takes no colour argument.
        notificationBuilder.setColor(notificationColor);

        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.bigText(message);
        notificationBuilder.setStyle(bigTextStyle);
        notificationBuilder.setContentTitle(title);
        notificationBuilder.setContentText(message);
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
        // The notification id is also the request code, so each notification keeps its own tap
        // PendingIntent instead of sharing one whose extras get overwritten.
        notificationBuilder.setContentIntent(preparePendingIntent(appContext, id, notificationData, aClass));
        if (notificationData != null && notificationData.getActions() != null) {
            for (NotificationActionData action : notificationData.getActions()) {
                // Icon 0 gives the action button no icon.
                notificationBuilder.addAction(0, action.getTitle(), prepareActionIntent(appContext, id, notificationData, action));
            }
        }

        NotificationManager notificationManager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.notify(id, notificationBuilder.build());
        }
    }

    private static <T> void showNotificationNew(Context applicationContext, int id, String title, String message, NotificationData notificationData, int icon, Class<T> aClass) {
        // This channel id has to match the one created in prepareNotificationManager, or the
        // notification is posted to a channel that does not exist.
        Notification.Builder notification = new Notification.Builder(applicationContext, "com.sampledev.tutsplustalerts.ANDROID")
                .setContentTitle(title)
                .setContentText(message).setSmallIcon(icon)
                .setStyle(new Notification.BigTextStyle().bigText(message))
                .setAutoCancel(true)
                .setContentIntent(preparePendingIntent(applicationContext, id, notificationData, aClass));
        if (notificationData != null && notificationData.getActions() != null) {
            for (NotificationActionData action : notificationData.getActions()) {
                notification.addAction(new Notification.Action.Builder(null, action.getTitle(), prepareActionIntent(applicationContext, id, notificationData, action)).build());
            }
        }

        // The channel is created on every post; creating a channel that already exists keeps the
        // settings the user has changed.
        NotificationManager notificationManager = prepareNotificationManager(applicationContext);
        if (notificationManager != null)
            notificationManager.notify(id, notification.build());
    }

    private static NotificationManager prepareNotificationManager(Context context) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            NotificationChannel channel = new NotificationChannel("com.sampledev.tutsplustalerts.ANDROID", "ANDROID CHANNEL", NotificationManager.IMPORTANCE_DEFAULT);
            channel.enableLights(true);
            channel.enableVibration(true);
            channel.setLightColor(Color.GREEN);
            // Importance set before creation takes effect only when the channel is first made,
            // because the system keeps an existing channel's importance on later create calls.
            channel.setImportance(NotificationManager.IMPORTANCE_HIGH);
            // Private visibility hides the notification's content on a secure lock screen.
            channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            notificationManager.createNotificationChannel(channel);
            return notificationManager;
        }
        return null;
    }

    private static <T> PendingIntent preparePendingIntent(Context applicationContext, int id, NotificationData notificationData, Class<T> aClass) {
        Intent intent = new Intent(applicationContext, aClass);
        // The extra is null for the title/message overload, so the target activity must allow the
        // data to be absent.
        intent.putExtra("notification.action.notification.data", notificationData);
        // If the target activity is already in the task, the activities above it are closed and it
        // is brought to the front.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // With FLAG_UPDATE_CURRENT, an existing PendingIntent with the same request code and an
        // equal intent keeps its identity but gets these new extras.
        return PendingIntent.getActivity(applicationContext, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * A button's intent: the app's NotificationActionReceiver (named, as this module does not see the app's classes)
     * gets the action id, the notification id and the data; the action id as the intent's action keeps each button's
     * PendingIntent distinct.
     */
    private static PendingIntent prepareActionIntent(Context context, int id, NotificationData notificationData, NotificationActionData action) {
        // The broadcast reuses the notification id as its request code, but it does not collide
        // with the tap intent, because that one is an activity PendingIntent and this is a
        // broadcast.
        Intent intent = new Intent(action.getId()).setClassName(context, "com.brimelio.homeinsurance.receivers.NotificationActionReceiver");
        intent.putExtra("notification.action.data.id", action.getId());
        // This is the same id the notification was posted under, which is the value
        // removeNotification takes.
        intent.putExtra("notificationId", id);
        intent.putExtra("notification.action.notification.data", notificationData);
        return PendingIntent.getBroadcast(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
