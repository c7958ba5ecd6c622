package com.brimelio.homeinsurance.helpers.hualai;

import android.os.Bundle;
import android.os.Message;

import com.DravoMex.CloudAPI.ControlHandler;
import com.DravoMex.Obj.CameraInfo;

import java.lang.ref.WeakReference;

/**
 * Custom handler which overrides handleMessage from ControlHandler,
 * and is connected to the class which handles installation progress to receive updates for
 * the running threads and internal API calls.
 */
public class FirmwareUpdateHandler extends ControlHandler {

    /**
     * Held weakly so a pending message cannot keep the callback owner alive; every dispatch
     * re-checks get() for null.
     */
    private WeakReference<FirmwareUpdateHandlerCallback> installHandlerCallbackWeakReference;


    FirmwareUpdateHandler(FirmwareUpdateHandlerCallback viewHolderCallback) {
        super();
        this.installHandlerCallbackWeakReference =
                new WeakReference<>(viewHolderCallback);
    }

    /**
     * Handle each message and relay to proper method of listener
     */

    @Override
    public void handleMessage(Message msg) {

        // Unlisted message codes are ignored silently; case 9000 has no break, which is harmless
        // only while it stays the last case.
        switch (msg.what) {
            //Return the latest firmware version
            case 21025:
                if (installHandlerCallbackWeakReference.get() != null) {
                    installHandlerCallbackWeakReference.get()
                            .onLatestFirmwareVersionReceived((Bundle) msg.obj);
                }
                break;
            case 21051:
                // arg1 == 1 marks success, and only then is msg.obj cast to CameraInfo; any other
                // arg1 counts as a failure.
                if (msg.arg1 == 1) {
                    if (installHandlerCallbackWeakReference.get() != null) {
                        installHandlerCallbackWeakReference.get().onUpdateStatusReceived((CameraInfo) msg.obj);
                    }
                } else {
                    if (installHandlerCallbackWeakReference.get() != null) {
                        installHandlerCallbackWeakReference.get().onUpdateFailed();
                    }
                }
                //Check for update progress
                break;
            // 9000 is the delayed self-message the helpers post every 15 s to trigger the next
            // device-info poll.
            case 9000:
                if (installHandlerCallbackWeakReference.get() != null) {
                    installHandlerCallbackWeakReference.get().onCheckDeviceInfoRequested();
                }
        }

    }
}
