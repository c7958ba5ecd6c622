/*
 * Signs a text with HMAC-SHA256 under a string key, using the UTF-8 bytes of both, and returns the
 * digest as lowercase hex, or an empty string if any step throws.
 */
package uk.co.elnero.android.core_data.helpers

import java.security.Key
import java.util.Formatter

import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

class SecureHelper {
    companion object {
        fun hashMac(text: String, secretKey: String): String {
            var secretMessage = ""
            try {
                val sk: Key = SecretKeySpec(secretKey.toByteArray(), "HmacSHA256")
                val mac: Mac = Mac.getInstance(sk.algorithm)
                mac.init(sk)
                val hmac: ByteArray = mac.doFinal(text.toByteArray())
                secretMessage = toHexString(hmac)
            } catch (e: Exception) {
            }
            return secretMessage
        }

        private fun toHexString(bytes: ByteArray): String {
            val sb = StringBuilder(bytes.size * 2)
            val formatter = Formatter(sb)
            for (b in bytes) {
                // "%02x" writes each byte as two hex digits, reading it as unsigned, so byte -1
                // becomes "ff" and the 32-byte digest becomes 64 characters.
                formatter.format("%02x", b)
            }
            return sb.toString()
        }
    }
}
