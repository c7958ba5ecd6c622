/*
 * Encrypts and decrypts preference strings with AES. The key string from KeyGenerator.getMainKey
 * is cut or zero-padded to 16 bytes by prepareKey. encryptKey and decryptKey then run the cipher
 * and convert between ciphertext bytes and Base64 text through Base64Wrapper. encryptValue and
 * decryptValue wrap that chain and turn each listed checked exception into an empty string.
 * KeyGenerator.applicationClass must be set before either wrapper is called.
 */
package uk.co.elnero.android.core_data.db.prefs;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class EncryptionUtils {

    public static String decryptValue(String value) {
        try {
            // The key is rebuilt on every call from KeyGenerator.applicationClass, so values
            // written under a different applicationClass are decrypted with another key.
            return EncryptionUtils.decryptKey(value, EncryptionUtils.prepareKey(KeyGenerator.getMainKey()));
        } catch (NoSuchPaddingException
                | NoSuchAlgorithmException
                | InvalidKeyException
                | IllegalBlockSizeException
                | BadPaddingException
                | UnsupportedEncodingException e) {
            e.printStackTrace();
            // An empty string is the failure result; PrefsHelper.getDecryptedString treats it as
            // "use the default". Unchecked exceptions are not caught here.
            return "";
        }
    }

    public static String encryptValue(String value) {
        try {
            return EncryptionUtils.encryptKey(value, EncryptionUtils.prepareKey(KeyGenerator.getMainKey()));
        } catch (NoSuchPaddingException
                | NoSuchAlgorithmException
                | InvalidKeyException
                | IllegalBlockSizeException
                | BadPaddingException
                | UnsupportedEncodingException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Uses the platform default charset bytes of baseKey. A 10-byte key gets six trailing zero
     * bytes and a 20-byte key keeps only its first 16, so the AES key is always 128 bits.
     */
    public static SecretKey prepareKey(String baseKey) {
        byte[] raw = new byte[16];
        byte[] encodedKey = baseKey.getBytes();
        System.arraycopy(encodedKey, 0, raw, 0, (encodedKey.length < 16) ? encodedKey.length : 16);
        return new SecretKeySpec(raw, "AES");
    }

    public static String encryptKey(String password,
                                    SecretKey sks)
            throws NoSuchAlgorithmException, NoSuchPaddingException,
            InvalidKeyException, IllegalBlockSizeException, BadPaddingException, UnsupportedEncodingException {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        // Encrypt the cleartext
        cipher.init(Cipher.ENCRYPT_MODE, sks);
        // UTF-8 here matches the UTF-8 decoding in decryptKey, so any string round-trips.
        byte[] ciphertext = cipher.doFinal(password.getBytes("UTF-8"));
        // Base64.DEFAULT inserts line breaks; decode with the same flag accepts them.
        return Base64Wrapper.encodeToString(ciphertext, Base64.DEFAULT);
    }

    public static String decryptKey(String password,
                                    SecretKey sks)
            throws NoSuchPaddingException, NoSuchAlgorithmException,
            InvalidKeyException, BadPaddingException, IllegalBlockSizeException, UnsupportedEncodingException {
        // Null or empty text, such as a missing preference, returns empty without touching the
        // cipher.
        if (password == null || password.isEmpty() || sks == null) return "";
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");

        // Decrypt the ciphertext
        cipher.init(Cipher.DECRYPT_MODE, sks);
        byte[] cleartext = cipher.doFinal(Base64Wrapper.decode(password, Base64.DEFAULT));
        return new String(cleartext, "UTF-8");
    }
}
