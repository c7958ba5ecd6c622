/*
 * Reports the result of a cloud device-list request to a weakly held StartHandlerCallback and
 * ignores every other message code.
 */
package com.brimelio.homeinsurance.helpers.hualai;

import android.os.Message;

import com.DravoMex.CloudAPI.ControlHandler;
import com.DravoMex.Obj.CameraInfo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class StartHandler extends ControlHandler {

    private WeakReference<StartHandlerCallback> callbackWeakReference;

    public StartHandler(StartHandlerCallback callback) {
        this.callbackWeakReference = new WeakReference<>(callback);
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 21013:
                if (callbackWeakReference.get() != null) {
                    // Only arg1 equal to 1 counts as success. Any other value calls
                    // onDeviceListError.
                    if (msg.arg1 == 1) {
                        callbackWeakReference.get().onDeviceListObtained((ArrayList<CameraInfo>) msg.obj);// all the devices registered for this account in the hualai cloud
                    } else {
                        callbackWeakReference.get().onDeviceListError();
                    }
                }
                break;
        }

    }

}
