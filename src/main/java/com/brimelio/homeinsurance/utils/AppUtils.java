/*
 * Finishes the given activity, then terminates the whole process with exit status 0.
 */
package com.brimelio.homeinsurance.utils;

import androidx.appcompat.app.AppCompatActivity;

public class AppUtils {

    public static void exitApplication(AppCompatActivity activity) {
        activity.finish();
        System.exit(0);
    }
}
