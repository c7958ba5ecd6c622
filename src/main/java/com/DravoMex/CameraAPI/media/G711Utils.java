/*
 * A stateless decoder: decode walks the input codes and passes each through alaw2linear, which
 * yields two output bytes.
 */
package com.DravoMex.CameraAPI.media;

/**
 * G.711 A-law decoding to 16-bit PCM, low byte first.
 */
public class G711Utils {

    /** Decodes in[offset .. offset+len-1]; each code becomes two bytes of out. */
    public static void decode(byte[] in, int offset, int len, byte[] out) {
        for (int i = 0; i < len; i++) {
            short s = alaw2linear(in[offset + i]);
            // out is written from index 0 whatever offset is, so it needs at least 2*len bytes.
            out[2 * i] = (byte) s;
            out[2 * i + 1] = (byte) (s >> 8);
        }
    }

    private static short alaw2linear(byte code) {
        int a = (code ^ 0x55) & 0xff;
        int t = (a & 0x0f) << 4;
        int seg = (a & 0x70) >> 4;
        if (seg == 0) {
            t += 8;
        } else {
            t = (t + 0x108) << (seg - 1);
        }
        return (short) ((a & 0x80) != 0 ? t : -t);
    }
}
