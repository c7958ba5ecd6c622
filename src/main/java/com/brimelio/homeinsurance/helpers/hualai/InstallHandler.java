/*
 * Routes cloud-API messages by their what code to an InstallHandlerCallback during camera setup:
 * device list, binding token and result, token timeout check, deletion and connection progress.
 * The callback is held weakly, so once it has been collected, messages are dropped. Three
 * callbacks receive the full Message and the rest receive nothing. Unknown codes are ignored.
 */
package com.brimelio.homeinsurance.helpers.hualai;

import android.os.Message;

import com.DravoMex.CloudAPI.ControlHandler;

import java.lang.ref.WeakReference;

public class InstallHandler extends ControlHandler {
    /**
     * Weak so that the handler does not keep the callback reachable. Every case checks get() for
     * null before calling.
     */
    private WeakReference<InstallHandlerCallback> installHandlerCallbackWeakReference;

    public InstallHandler(InstallHandlerCallback installHandlerCallback) {
        super();
        this.installHandlerCallbackWeakReference = new WeakReference<>(installHandlerCallback);
    }

    @Override
    public void handleMessage(Message msg) {
        // Each code maps to exactly one callback method.
        switch (msg.what) {

            case 21013:
                if (installHandlerCallbackWeakReference.get() != null)
                installHandlerCallbackWeakReference.get().onDeviceListReceived(msg);
                break;

            case 21010:
                if (installHandlerCallbackWeakReference.get() != null)
                installHandlerCallbackWeakReference.get().onBindingTokenReceived(msg);
                break;

            case 21011:
                if (installHandlerCallbackWeakReference.get() != null)
                installHandlerCallbackWeakReference.get().onBindingResultReceived(msg);
                break;

            case 23333:
                if (installHandlerCallbackWeakReference.get() != null)
                installHandlerCallbackWeakReference.get().onBindingTokenTimeoutCheck();
                break;

            case 21012:
                if (installHandlerCallbackWeakReference.get() != null)
                installHandlerCallbackWeakReference.get().onDeviceDeleted();
                break;

            case 15000:
                if (installHandlerCallbackWeakReference.get() != null)
                installHandlerCallbackWeakReference.get().onConnectionProgressRequested();
                break;
            default:
                break;
        }
    }
}
