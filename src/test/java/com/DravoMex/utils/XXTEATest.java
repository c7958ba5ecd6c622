/*
 * Checks XXTEA.decrypt against two fixed pairs of ciphertext and expected plaintext. Each value is
 * built by words, which packs two ints into eight bytes through ByteOperator.intToByteArray.
 */
package com.DravoMex.utils;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

public class XXTEATest {

    /** Published XXTEA vectors (words 01020304 05060708 under the zero key), words low byte first. */
    @Test
    public void decryptsKnownVectors() {
        byte[] zeroKey = new byte[16];
        assertArrayEquals(new byte[8], XXTEA.decrypt(words(0x053704AB, 0x575D8C80), zeroKey));
        assertArrayEquals(words(0x01020304, 0x05060708), XXTEA.decrypt(words(0xE6911910, 0x0C35DCDA), zeroKey));
    }

    /**
     * Bytes 0 to 3 hold a and bytes 4 to 7 hold b, each in ByteOperator's low-byte-first order.
     */
    private static byte[] words(int a, int b) {
        byte[] r = new byte[8];
        System.arraycopy(ByteOperator.intToByteArray(a), 0, r, 0, 4);
        System.arraycopy(ByteOperator.intToByteArray(b), 0, r, 4, 4);
        return r;
    }
}
