package uk.co.elnero.android.core_data.db.prefs;

import android.util.Base64;

/**
 * Wraps android.util.Base64, falling back to a hex dump on encode and an empty
 * buffer on decode when the platform call fails.
 */

public class Base64Wrapper {
    /**
     * Returns a space-separated uppercase hex dump instead of Base64 when the platform call
     * throws, so the result may not decode back.
     */
    static String encodeToString (byte[] input, int flags) {
        try {
            return Base64.encodeToString(input, flags);
        } catch (Exception e) {
            return byteToString(input);
        }
    }

    static byte[] decode (String str, int flags) {
        try {
            return Base64.decode(str, flags);
        } catch (Exception e) {
            // The zero-filled buffer has one byte per input character, not the decoded length.
            byte[] returnValue = new byte[str.length()];
            return returnValue;
        }
    }

    /**
     * Each byte becomes two hex digits plus a space, e.g. {0x0A, 0xFF} gives "0A FF ".
     */
    static String byteToString(byte[] input) {
        StringBuilder stringBuilder = new StringBuilder();

        for (byte singleByte : input) {
            stringBuilder.append(String.format("%02X ", singleByte));
        }
        return stringBuilder.toString();
    }
}
