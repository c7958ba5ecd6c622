/*
 * Turns four SDK message codes into calls on SmartCamArmDisarmHandlerCallback and ignores any
 * other code. The callback is held only through a WeakReference, so once it has been collected,
 * messages are dropped without effect.
 */
package com.brimelio.homeinsurance.helpers.hualai;

import android.os.Message;

import com.DravoMex.CloudAPI.ControlHandler;
import com.DravoMex.Obj.CameraInfo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class SmartCamArmDisarmHandler extends ControlHandler {

    private WeakReference<SmartCamArmDisarmHandlerCallback> smartCamArmDisarmHandlerCallback;

    public SmartCamArmDisarmHandler(SmartCamArmDisarmHandlerCallback callback) {
        this.smartCamArmDisarmHandlerCallback = new WeakReference<>(callback);
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // msg.obj is cast to a CameraInfo list without a check, and msg.arg1 is not read. A
            // null obj is passed on as null.
            case 21013:
                    if (smartCamArmDisarmHandlerCallback.get()!=null)
                        smartCamArmDisarmHandlerCallback.get().onArmDisarmDeviceListObtained((ArrayList<CameraInfo>) msg.obj);

                    break;
            case 21002:
                if (smartCamArmDisarmHandlerCallback.get()!=null) {
                    smartCamArmDisarmHandlerCallback.get().onCameraConnectionSuccess();
                }
                break;
            case 10054:
                if (smartCamArmDisarmHandlerCallback.get()!=null) {
                    smartCamArmDisarmHandlerCallback.get().onMotionDetectionToggleResult();
                }
                break;
            case 10056:
                if (smartCamArmDisarmHandlerCallback.get()!=null) {
                    smartCamArmDisarmHandlerCallback.get().onLoudNoiseDetectionToggleResult();
                }
                break;
        }
    }
}
