/*
 * Holds only decryption: decrypt turns data and key into little-endian int arrays, runs the rounds
 * back from the final sum, and packs the words back into bytes.
 */
package com.DravoMex.utils;

/**
 * XXTEA (corrected block TEA) on byte arrays. Bytes are packed into 32-bit words low byte
 * first; the key is 16 bytes and the data a multiple of 4 bytes, at least 8.
 */
public class XXTEA {
    private static final int DELTA = 0x9E3779B9;

    public static byte[] decrypt(byte[] data, byte[] key) {
        int[] v = toInts(data);
        int[] k = toInts(key);
        int n = v.length;
        // The round count depends on the word count: 2 words give 6 + 26 = 32 rounds, and 4 words
        // give 19.
        int rounds = 6 + 52 / n;
        // The multiplication wraps in int arithmetic, as the cipher expects; sum steps down by
        // DELTA each round and reaches 0 after the last one.
        int sum = rounds * DELTA;
        int y = v[0];
        int z;
        while (rounds-- > 0) {
            int e = (sum >>> 2) & 3;
            for (int p = n - 1; p >= 0; p--) {
                z = v[p > 0 ? p - 1 : n - 1];
                // y takes the word just decrypted, and the next step uses it.
                y = v[p] -= mx(sum, y, z, p, e, k);
            }
            sum -= DELTA;
        }
        return toBytes(v);
    }

    private static int mx(int sum, int y, int z, int p, int e, int[] k) {
        return ((z >>> 5 ^ y << 2) + (y >>> 3 ^ z << 4)) ^ ((sum ^ y) + (k[(p & 3) ^ e] ^ z));
    }

    private static int[] toInts(byte[] b) {
        int[] r = new int[b.length / 4];
        for (int i = 0; i < r.length; i++) {
            r[i] = ByteOperator.byteArray4int(b, i * 4);
        }
        return r;
    }

    private static byte[] toBytes(int[] v) {
        byte[] r = new byte[v.length * 4];
        for (int i = 0; i < v.length; i++) {
            System.arraycopy(ByteOperator.intToByteArray(v[i]), 0, r, i * 4, 4);
        }
        return r;
    }
}
