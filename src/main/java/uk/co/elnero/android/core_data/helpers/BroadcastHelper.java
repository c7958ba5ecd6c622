/*
 * Sends app-wide broadcasts whose action is the given name: one method carries a boolean under a
 * general data key, the other carries an error text and a numeric code under hub keys. Any
 * exception while building or sending is printed and swallowed, so callers never see a failure.
 */
package uk.co.elnero.android.core_data.helpers;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

public class BroadcastHelper {

    public static void sendDataBroadcast(@NonNull Context context, @NonNull final String broadcastName, boolean message) {
        try {
            Intent intent = new Intent(broadcastName);
            // Receivers read the flag under this key, while the error method uses two other keys,
            // so a receiver has to know which method sent the broadcast.
            intent.putExtra("uk.co.elnero.android.core_data.general.data", message);
            context.sendBroadcast(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void sendErrorMessage(@NonNull Context context, @NonNull final String broadcastName, @NonNull final String message, int errorCode) {
        try {
            Intent intent = new Intent(broadcastName);
            intent.putExtra("uk.co.elnero.android.core_data.hub.data", message);
            intent.putExtra("uk.co.elnero.android.core_data.hub.data.code", errorCode);
            context.sendBroadcast(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
