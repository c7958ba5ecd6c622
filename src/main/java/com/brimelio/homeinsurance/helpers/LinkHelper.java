/*
 * Opens web and store links in whatever app handles them. openLinkToAppInStore relies on openLink
 * letting ActivityNotFoundException escape from startActivity; that exception triggers the web
 * fallback.
 */
package com.brimelio.homeinsurance.helpers;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class LinkHelper {

    /**
     * Opens the URL in the browser.
     */
    public static void openLink(Context context, String url) {
        // A null context or a null or empty URL does nothing and raises no error.
        if (context == null || url == null || url.isEmpty()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Opens the app's page in the Play Store app, or on the Play Store web site without it.
     */
    public static void openLinkToAppInStore(Context context, String appPackage) {
        try {
            openLink(context, "market://details?id=" + appPackage);
        } catch (ActivityNotFoundException e) {
            // An exception from this second attempt is not caught and reaches the caller.
            openLink(context, "https://play.google.com/store/apps/details?id=" + appPackage);
        }
    }
}
