/*
 * Decodes URL-safe Base64 without line wrapping and turns the bytes into a string.
 */
package com.brimelio.homeinsurance.utils;

import android.util.Base64;

public class TextEncodingHelper {

    public String Base64ToUtf8(String base64) throws IllegalStateException {
        byte[] bytes = Base64.decode(base64, Base64.URL_SAFE | Base64.NO_WRAP);

        // Uses the platform default charset, which is UTF-8 on Android.
        return new String(bytes);
    }
}
