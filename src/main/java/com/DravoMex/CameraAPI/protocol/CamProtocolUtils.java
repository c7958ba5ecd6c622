/*
 * Builds and parses camera protocol frames. create and createLocal put a header in front of a
 * body, checkData and checkLocalData read the body length from a header, and getFromBytes tells
 * the two kinds apart by their first four bytes and cuts out the body. Instances come only from
 * getFromBytes, which sets their fields.
 */
package com.DravoMex.CameraAPI.protocol;

import com.DravoMex.utils.ByteOperator;

/**
 * One frame of the camera protocol: a header, then the body. Numbers are little-endian.
 * <p>
 * Frames over P2P have a 16-byte header: bytes 0-1 "HL", byte 2 the protocol version, byte 3
 * reserved, bytes 4-5 the command code, bytes 6-7 the body length, bytes 8-15 reserved.
 * <p>
 * Frames over the local TCP link have a 23-byte header: bytes 0-3 headLocal (sent by the app) or
 * headLocal2 (sent by the camera), byte 4 the protocol version, bytes 5-6 the command code, bytes
 * 7-10 the body length, bytes 11-22 reserved.
 */
public class CamProtocolUtils {
    public static final int HEAD_LENGTH = 16;
    public static final int LOCAL_HEAD_LENGTH = 23;
    /** The protocol version this SDK speaks, the highest one CameraFunc knows. */
    public static final int PROTOCOL_VER = 8;
    public static final byte[] headLocal = {'H', 'L', 'T', 'Q'};
    public static final byte[] headLocal2 = {'H', 'L', 'T', 'R'};

    private int code;
    private int dataLength;
    private byte[] data;
    private int camProtocolVer;

    /** A P2P frame with command code and the first len bytes of data as its body. */
    public static byte[] create(int code, int len, byte[] data) {
        // A null body gives a header-only frame whatever len says; a len larger than data.length
        // makes System.arraycopy throw.
        if (data == null) {
            len = 0;
        }
        byte[] frame = new byte[HEAD_LENGTH + len];
        frame[0] = 'H';
        frame[1] = 'L';
        frame[2] = PROTOCOL_VER;
        // The inclusive range 0..1 copies both bytes of the code, low byte first, into
        // frame[4..5].
        ByteOperator.byteArrayCopy(frame, 4, ByteOperator.intToByteArray2(code), 0, 1);
        ByteOperator.byteArrayCopy(frame, 6, ByteOperator.intToByteArray2(len), 0, 1);
        if (len > 0) {
            System.arraycopy(data, 0, frame, HEAD_LENGTH, len);
        }
        return frame;
    }

    /** A local TCP frame with command code and the first len bytes of data as its body. */
    public static byte[] createLocal(int code, int len, byte[] data) {
        if (data == null) {
            len = 0;
        }
        byte[] frame = new byte[LOCAL_HEAD_LENGTH + len];
        // The range 0..3 is inclusive, so all four bytes of headLocal go to frame[0..3]; frames
        // built here always start with headLocal and never with headLocal2.
        ByteOperator.byteArrayCopy(frame, 0, headLocal, 0, 3);
        frame[4] = PROTOCOL_VER;
        ByteOperator.byteArrayCopy(frame, 5, ByteOperator.intToByteArray2(code), 0, 1);
        // The local header holds four length bytes, frame[7..10], where the P2P header holds two.
        ByteOperator.byteArrayCopy(frame, 7, ByteOperator.intToByteArray(len), 0, 3);
        if (len > 0) {
            System.arraycopy(data, 0, frame, LOCAL_HEAD_LENGTH, len);
        }
        return frame;
    }

    /**
     * Body length announced by a P2P header, or -1 when head is too short or, with checkHead,
     * does not start with "HL".
     */
    public static int checkData(byte[] head, boolean checkHead) {
        if (head == null || head.length < HEAD_LENGTH) {
            return -1;
        }
        if (checkHead && (head[0] != 'H' || head[1] != 'L')) {
            return -1;
        }
        // Read as unsigned, so the result is 0..65535; for example, bytes 6-7 of 0x0A 0x00 give
        // 10.
        return ByteOperator.byteArray2int(head, 6);
    }

    /**
     * Body length announced by a local header, or -1 when head is too short or, with checkHead,
     * starts with neither local head.
     */
    public static int checkLocalData(byte[] head, boolean checkHead) {
        if (head == null || head.length < LOCAL_HEAD_LENGTH) {
            return -1;
        }
        if (checkHead && !isLocal(head)) {
            return -1;
        }
        // Read as a signed int, so a length with its top bit set comes back negative, and
        // getFromBytes treats that frame as invalid.
        return ByteOperator.byteArray4int(head, 7);
    }

    /** Parses one whole frame of either kind; null when it is not a complete frame. */
    public static CamProtocolUtils getFromBytes(byte[] bytes) {
        CamProtocolUtils res = new CamProtocolUtils();
        int headLength;
        // A null array, or one shorter than four bytes, is not local and falls to the P2P branch,
        // where checkData returns -1 and the result is null.
        if (isLocal(bytes)) {
            headLength = LOCAL_HEAD_LENGTH;
            res.dataLength = checkLocalData(bytes, true);
            res.camProtocolVer = bytes[4];
            res.code = ByteOperator.byteArray2int(bytes, 5);
        } else {
            headLength = HEAD_LENGTH;
            res.dataLength = checkData(bytes, true);
            if (res.dataLength < 0) {
                return null;
            }
            res.camProtocolVer = bytes[2];
            res.code = ByteOperator.byteArray2int(bytes, 4);
        }
        // Rejects a bad local length and a body shorter than the header announces; bytes past the
        // body are ignored. For example, a P2P header announcing 10 needs at least 26 bytes, and
        // data becomes bytes[16..25].
        if (res.dataLength < 0 || bytes.length < headLength + res.dataLength) {
            return null;
        }
        // With a zero length the inclusive range is empty, so data is a zero-length array, not
        // null.
        res.data = ByteOperator.byteArrayCut(bytes, headLength, headLength + res.dataLength - 1);
        return res;
    }

    private static boolean isLocal(byte[] bytes) {
        return ByteOperator.byteArrayCompare(bytes, 0, headLocal, 0, 3)
                || ByteOperator.byteArrayCompare(bytes, 0, headLocal2, 0, 3);
    }

    public int getCode() {
        return code;
    }

    public int getDataLength() {
        return dataLength;
    }

    public byte[] getData() {
        return data;
    }

    public int getCamProtocolVer() {
        return camProtocolVer;
    }
}
