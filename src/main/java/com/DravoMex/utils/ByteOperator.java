/*
 * Static helpers the protocol and cipher code use to pack numbers into bytes, read them back, copy
 * and compare ranges, and print bytes for logs.
 */
package com.DravoMex.utils;

/**
 * Byte helpers for the camera protocol. Multi-byte numbers are little-endian (low byte first),
 * except intTobyteArrayH, which is high byte first. Ranges are given as first and last index, both
 * inclusive: byteArrayCopy(dst, 4, src, 0, 3) copies src[0..3] to dst[4..7].
 */
public class ByteOperator {

    /** Copies src[from..to] into dst starting at dstPos. */
    public static void byteArrayCopy(byte[] dst, int dstPos, byte[] src, int from, int to) {
        // A to of from - 1 copies nothing; a smaller to gives a negative length, and
        // System.arraycopy throws.
        System.arraycopy(src, from, dst, dstPos, to - from + 1);
    }

    /** Copies as much of src as fits into the start of dst. */
    public static void byteArrayCopy(byte[] dst, byte[] src) {
        // Extra src bytes are dropped, and dst bytes past src.length keep their old values.
        System.arraycopy(src, 0, dst, 0, Math.min(dst.length, src.length));
    }

    /** Returns a[from..to]. */
    public static byte[] byteArrayCut(byte[] a, int from, int to) {
        // byteArrayCut(a, 16, 15) returns an empty array, which is how a zero-length frame body
        // comes out.
        byte[] r = new byte[to - from + 1];
        System.arraycopy(a, from, r, 0, r.length);
        return r;
    }

    /** True when a[aPos..] equals b[bFrom..bTo]. */
    public static boolean byteArrayCompare(byte[] a, int aPos, byte[] b, int bFrom, int bTo) {
        // Range errors return false instead of throwing. With a of length 4, comparing b[0..3] at
        // aPos 0 needs 0+3 < 4 and passes; with a of length 3 the same call fails.
        if (a == null || b == null || aPos + bTo - bFrom >= a.length || bTo >= b.length) {
            return false;
        }
        for (int i = bFrom; i <= bTo; i++) {
            if (a[aPos + i - bFrom] != b[i]) {
                return false;
            }
        }
        return true;
    }

    public static byte[] intToByteArray(int v) {
        // Low byte first: 0x12345678 gives {0x78, 0x56, 0x34, 0x12}.
        return new byte[]{(byte) v, (byte) (v >> 8), (byte) (v >> 16), (byte) (v >> 24)};
    }

    /** The low two bytes of v. */
    public static byte[] intToByteArray2(int v) {
        return new byte[]{(byte) v, (byte) (v >> 8)};
    }

    /** High byte first, as version numbers are read (major first). */
    public static byte[] intTobyteArrayH(int v) {
        return new byte[]{(byte) (v >> 24), (byte) (v >> 16), (byte) (v >> 8), (byte) v};
    }

    public static int byteArray4int(byte[] a, int pos) {
        // The result is signed: a last byte of 0x80 or more makes the int negative.
        return (a[pos] & 0xff) | (a[pos + 1] & 0xff) << 8 | (a[pos + 2] & 0xff) << 16 | (a[pos + 3] & 0xff) << 24;
    }

    /** Unsigned two-byte value. */
    public static int byteArray2int(byte[] a, int pos) {
        // The & 0xff masks stop sign extension, so {0xFF, 0xFF} gives 65535, not -1.
        return (a[pos] & 0xff) | (a[pos + 1] & 0xff) << 8;
    }

    public static short byteArrayToShort(byte[] a, int pos) {
        return (short) byteArray2int(a, pos);
    }

    public static byte[] shortToByteArray(short s) {
        return intToByteArray2(s);
    }

    /** a[from..to] as text, ending at the first zero byte. */
    public static String byteArrayToString(byte[] a, int from, int to) {
        int end = from;
        // Stops at the first zero byte or after index to, whichever comes first; the bytes are
        // decoded with the platform default charset.
        while (end <= to && a[end] != 0) {
            end++;
        }
        return new String(a, from, end - from);
    }

    public static byte[] reverseByteArray(byte[] a) {
        byte[] r = new byte[a.length];
        for (int i = 0; i < a.length; i++) {
            r[i] = a[a.length - 1 - i];
        }
        return r;
    }

    public static String byteArrayToHexString(byte[] a) {
        return a == null ? "null" : byteArrayToHexString(a, a.length);
    }

    /** Hex of at most the first maxLen bytes. */
    public static String byteArrayToHexString(byte[] a, int maxLen) {
        if (a == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < a.length && i < maxLen; i++) {
            // Each byte becomes two upper-case digits and a space, so a negative byte prints as an
            // unsigned pair such as FF, and the text ends with a space.
            sb.append(String.format("%02X ", a[i]));
        }
        return sb.toString();
    }
}
