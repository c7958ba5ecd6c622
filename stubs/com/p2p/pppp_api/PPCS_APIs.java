// Stand-in for the CS2 PPCS P2P library (native): sessions to the cameras of
// com.tutk.IOTC.CameraState, with channel 0 for command frames and answers, 1 for video, 2 for
// sound and 3 for talk.
package com.p2p.pppp_api;

import com.tutk.IOTC.CameraState;

public class PPCS_APIs {
    public static final int ERROR_PPCS_SUCCESSFUL = 0;
    public static final int ERROR_PPCS_ALREADY_INITIALIZED = -2;
    public static final int ERROR_PPCS_TIME_OUT = -3;
    public static final int ERROR_PPCS_DEVICE_NOT_ONLINE = -6;
    public static final int ERROR_PPCS_INVALID_SESSION_HANDLE = -11;
    private static boolean initialized;

    public static synchronized int PPCS_Initialize(byte[] initString) {
        if (initialized) {
            return ERROR_PPCS_ALREADY_INITIALIZED;
        }
        initialized = true;
        return ERROR_PPCS_SUCCESSFUL;
    }

    public static int PPCS_GetAPIVersion() {
        return 0x04020000;
    }

    /** A session to the camera with this UID; -6 when it is not online. */
    public static int PPCS_Connect(String uid, byte lanSearch, int udpPort) {
        // lanSearch and udpPort are ignored; the session comes from CameraState rather than from a
        // P2P connection over the network.
        int session = CameraState.newSession();
        if (!CameraState.connect(session, uid)) {
            CameraState.close(session);
            return ERROR_PPCS_DEVICE_NOT_ONLINE;
        }
        return session;
    }

    public static int PPCS_Check(int session, st_PPCS_Session info) {
        if (CameraState.session(session) == null) {
            return ERROR_PPCS_INVALID_SESSION_HANDLE;
        }
        info.bMode = 0;
        return ERROR_PPCS_SUCCESSFUL;
    }

    public static int PPCS_Close(int session) {
        CameraState.close(session);
        return ERROR_PPCS_SUCCESSFUL;
    }

    public static int PPCS_Connect_Break() {
        return ERROR_PPCS_SUCCESSFUL;
    }

    /** Nothing waits to be sent: the camera takes each write at once. */
    public static int PPCS_Check_Buffer(int session, byte ch, int[] writeSize, int[] readSize) {
        if (CameraState.session(session) == null) {
            return ERROR_PPCS_INVALID_SESSION_HANDLE;
        }
        writeSize[0] = 0;
        return ERROR_PPCS_SUCCESSFUL;
    }

    public static int PPCS_Write(int session, byte ch, byte[] data, int len) {
        CameraState.Session s = CameraState.session(session);
        if (s == null) {
            return ERROR_PPCS_INVALID_SESSION_HANDLE;
        }
        // Only channel 0 reaches the camera; writes on other channels are dropped yet still report
        // len bytes as sent, where PPCS delivers them to the device.
        if (ch == 0) {
            s.onCommand(data, len);
        }
        return len;
    }

    /**
     * Reads size[0] bytes of the channel, waiting up to timeoutMs; on time-out returns -3 with
     * size[0] set to the bytes read.
     */
    public static int PPCS_Read(int session, byte ch, byte[] buf, int[] size, int timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            CameraState.Session s = CameraState.session(session);
            if (s == null) {
                return ERROR_PPCS_INVALID_SESSION_HANDLE;
            }
            if (s.available(ch) >= size[0]) {
                s.take(ch, buf, 0, size[0]);
                return ERROR_PPCS_SUCCESSFUL;
            }
            if (System.currentTimeMillis() >= end) {
                size[0] = s.take(ch, buf, 0, size[0]);
                return ERROR_PPCS_TIME_OUT;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                return ERROR_PPCS_TIME_OUT;
            }
        }
    }
}
