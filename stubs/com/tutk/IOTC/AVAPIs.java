// Stand-in for the TUTK AV library (native): the AV channel of an IOTC session carries the SDK's
// IO-control frames to the camera of CameraState and its answers and video frames back.
package com.tutk.IOTC;

public class AVAPIs {
    public static final int AV_ER_INVALID_SID = -20010;
    public static final int AV_ER_DATA_NOREADY = -20012;
    private static final int SPEAK_CHANNEL = 1;

    public static int avInitialize(int maxChannels) {
        return maxChannels;
    }

    public static int avDeInitialize() {
        return 0;
    }

    public static int avGetAVApiVer() {
        return 0x04000000;
    }

    /** Opens channel 0 of the session; the AV index is the session id. */
    public static int avClientStartEx(St_AVClientStartInConfig in, St_AVClientStartOutConfig out) {
        return CameraState.session(in.iotc_session_id) == null ? AV_ER_INVALID_SID : in.iotc_session_id;
    }

    public static void avClientStop(int av) {
    }

    public static void avClientExit(int sid, int ch) {
    }

    public static int avClientCleanLocalVideoBuf(int av) {
        CameraState.Session s = CameraState.session(av);
        if (s == null) {
            return AV_ER_INVALID_SID;
        }
        s.take(CameraState.CH_VIDEO, new byte[s.available(CameraState.CH_VIDEO)], 0, Integer.MAX_VALUE);
        return 0;
    }

    public static int avSendIOCtrl(int av, int type, byte[] data, int len) {
        CameraState.Session s = CameraState.session(av);
        if (s == null) {
            return AV_ER_INVALID_SID;
        }
        s.onCommand(data, len);
        return 0;
    }

    /** The camera's pending answers, as many as fit in buf. */
    public static int avRecvIOCtrl(int av, int[] outType, byte[] buf, int maxLen, int timeoutMs) {
        CameraState.Session s = CameraState.session(av);
        if (s == null) {
            return AV_ER_INVALID_SID;
        }
        // Returns no-data at once and never waits for timeoutMs, where TUTK's call blocks up to
        // the time-out.
        if (s.available(CameraState.CH_CONTROL) == 0) {
            return AV_ER_DATA_NOREADY;
        }
        outType[0] = 0x0101;
        return s.take(CameraState.CH_CONTROL, buf, 0, Math.min(maxLen, buf.length));
    }

    /** The next video frame: its 40-byte frame head goes to frameInfo, the picture to buf. */
    public static int avRecvFrameData2(int av, byte[] buf, int bufLen, int[] outBufSize, int[] outExpectedSize,
                                       byte[] frameInfo, int frameInfoLen, int[] outFrameInfoSize, int[] outFrmNo) {
        CameraState.Session s = CameraState.session(av);
        if (s == null) {
            return AV_ER_INVALID_SID;
        }
        if (s.available(CameraState.CH_VIDEO) < 40) {
            return AV_ER_DATA_NOREADY;
        }
        outFrameInfoSize[0] = s.take(CameraState.CH_VIDEO, frameInfo, 0, Math.min(40, frameInfoLen));
        int len = s.take(CameraState.CH_VIDEO, buf, 0, bufLen);
        outBufSize[0] = len;
        outExpectedSize[0] = len;
        outFrmNo[0] = (frameInfo[20] & 0xff) | (frameInfo[21] & 0xff) << 8;
        return len;
    }

    /** The camera sends no sound. */
    public static int avRecvAudioData(int av, byte[] buf, int len, byte[] frameInfo, int frameInfoLen, int[] outFrmNo) {
        return CameraState.session(av) == null ? AV_ER_INVALID_SID : AV_ER_DATA_NOREADY;
    }

    /** Opens the talk channel the camera listens on. */
    public static int avServStart2(int sid, String account, String password, int timeoutSec, int servType, int ch) {
        return CameraState.session(sid) == null ? AV_ER_INVALID_SID : SPEAK_CHANNEL;
    }

    public static void avServStop(int av) {
    }

    public static void avServExit(int sid, int ch) {
    }

    /** Talk audio for the camera's speaker. */
    public static int avSendAudioData(int av, byte[] data, int len, byte[] frameInfo, int infoLen) {
        // Sends nothing: it only checks the channel and length and returns 0, where TUTK sends the
        // audio frame to the client.
        return av == SPEAK_CHANNEL && data != null && len <= data.length ? 0 : -20000;
    }
}
