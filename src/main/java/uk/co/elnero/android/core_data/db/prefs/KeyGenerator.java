/*
 * Builds the 16-character key string for EncryptionUtils from the Base64 of applicationClass
 * followed by one 0 or 1 digit per byte of a fixed string's Base64 text.
 */
package uk.co.elnero.android.core_data.db.prefs;

import android.util.Base64;

public class KeyGenerator {

    public static String applicationClass;

    public static String getMainKey() {
        final String mainBaseKey = "a7sBeh6rw8";
        byte[] keyBytes = Base64Wrapper.encodeToString(mainBaseKey.getBytes(), Base64.DEFAULT).getBytes();
        StringBuilder key = new StringBuilder(Base64Wrapper.encodeToString(applicationClass.getBytes(), Base64.DEFAULT));
        for (int i = 0; i < keyBytes.length; i++) {
            keyBytes[i] %= 2;
            key.append(String.valueOf(keyBytes[i]));
        }
        return key.toString().substring(0, 16);
    }
}
