/*
 * Hands a phone number to the dialer; ACTION_DIAL only fills the number in, and the user still
 * places the call.
 */
package com.brimelio.homeinsurance.helpers;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class DialHelper {

    /**
     * Opens the dialer with the number filled in.
     */
    public static void dial(Context context, String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
        // NEW_TASK lets this start from a context that is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
