/*
 * Shows a message in a long-duration Toast.
 */
package com.brimelio.homeinsurance.helpers;

import android.content.Context;
import android.widget.Toast;

public class ToastHelper {

    public static void showLong(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }
}
