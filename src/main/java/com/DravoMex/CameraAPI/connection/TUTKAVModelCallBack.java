/*
 * A P2P client calls this interface to hand its results to the app, either as an
 * android.os.Message or as a numeric code with text.
 */
package com.DravoMex.CameraAPI.connection;

import android.os.Message;

/**
 * Receives what a P2P client reports: connection results and control data (returnMsg), video
 * frames with their timestamp and frame flag, and errors or speak results as a code with the
 * device mac (returnMsgWhat).
 */
public interface TUTKAVModelCallBack {

    void returnMsg(Message msg);

    void returnMsg(Message msg, int timeStampInSecond, int flag);

    void returnMsgWhat(int code, String desc);
}
