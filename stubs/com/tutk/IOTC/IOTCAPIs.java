// Stand-in for the TUTK IOTC library (native): sessions to the cameras of CameraState, reached
// on the LAN.
package com.tutk.IOTC;

public class IOTCAPIs {
    public static final int IOTC_ER_NoERROR = 0;
    public static final int IOTC_ER_CAN_NOT_FIND_DEVICE = -19;
    public static final int IOTC_ER_INVALID_SID = -14;

    public static int IOTC_Set_Master_Region(int region) {
        return IOTC_ER_NoERROR;
    }

    /**
     * Ignores the port and sets nothing up here, unlike the TUTK call, which initializes the IOTC
     * module.
     */
    public static int IOTC_Initialize2(int udpPort) {
        return IOTC_ER_NoERROR;
    }

    public static int IOTC_DeInitialize() {
        return IOTC_ER_NoERROR;
    }

    public static int IOTC_Get_SessionID() {
        return CameraState.newSession();
    }

    /** Joins the session to the camera with this UID; -19 when it is not online. */
    public static int IOTC_Connect_ByUID_Parallel(String uid, int sid) {
        return CameraState.connect(sid, uid) ? sid : IOTC_ER_CAN_NOT_FIND_DEVICE;
    }

    public static int IOTC_Session_Check_Ex(int sid, St_SInfoEx info) {
        if (CameraState.session(sid) == null) {
            return IOTC_ER_INVALID_SID;
        }
        info.Mode = 2;
        return IOTC_ER_NoERROR;
    }

    public static void IOTC_Session_Close(int sid) {
        CameraState.close(sid);
    }

    /**
     * Does nothing here; in TUTK it stops connection attempts still in progress.
     */
    public static void IOTC_Connect_Stop() {
    }
}
