/*
 * Turns camera-stream messages from the SDK into calls on a weakly held StreamHandlerCallback.
 * Every message's code is first stored in message. Connection progress is reported through
 * onNextStep: 927 gives 1, 921 gives 2, 21002 and 102 give 3, and 10030 and 10052 give 4. Codes
 * that have no case go to ControlHandler.handleControlMsg, but only while the context has not been
 * collected. Callbacks whose reference has been collected are skipped.
 */
package com.brimelio.homeinsurance.helpers.hualai;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Message;

import com.DravoMex.CameraAPI.connection.FrameHeadInfo;
import com.DravoMex.CloudAPI.ControlHandler;

import java.lang.ref.WeakReference;

public class StreamHandler extends ControlHandler {

    private WeakReference<StreamHandlerCallback> streamHandlerCallbackWeakReference;
    /**
     * Used only by the default branch.
     */
    private WeakReference<Context> contextkWeakReference;


    public StreamHandler(Context context, StreamHandlerCallback callback) {
        this.contextkWeakReference = new WeakReference<>(context);
        this.streamHandlerCallbackWeakReference = new WeakReference<>(callback);
    }

    /**
     * The code of the last message received, stored before dispatch, including codes that have no
     * case.
     */
    private int message;

    public int getMessage() {
        return message;
    }

    public void setMessage(int message) {
        this.message = message;
    }

    @Override
    public void handleMessage(Message msg) {

        setMessage(msg.what);

        switch (msg.what) {

            case 927:
                if (streamHandlerCallbackWeakReference.get() != null)
                    streamHandlerCallbackWeakReference.get().onNextStep(1);

                break;

            // Reports the failure and then falls through, so code 102 also calls onNextStep(3).
            case 102:
                if (streamHandlerCallbackWeakReference.get() != null)
                    streamHandlerCallbackWeakReference.get().onConnectionFailed(msg.arg1, msg.arg2);
                // falls through
            case 21002:
                if (streamHandlerCallbackWeakReference.get() != null)
                    streamHandlerCallbackWeakReference.get().onNextStep(3);

                break;
            // Both codes pass arg1 and arg2 to onConnectionFailed unchanged.
            case 922:
            case 25007:
                if (streamHandlerCallbackWeakReference.get() != null)
                    streamHandlerCallbackWeakReference.get().onConnectionFailed(msg.arg1, msg.arg2);
                break;
            case 921:
                if (streamHandlerCallbackWeakReference.get() != null)
                    streamHandlerCallbackWeakReference.get().onNextStep(2);

                break;
            case 50001:
                if (streamHandlerCallbackWeakReference.get() != null)
                    streamHandlerCallbackWeakReference.get().onDisplayVideoData(msg);
                break;
            case 126:
                if (streamHandlerCallbackWeakReference.get() != null)
                    streamHandlerCallbackWeakReference.get().onOpenSpeakFailed(msg.arg1);

                break;
            case 128:
                if (streamHandlerCallbackWeakReference.get() != null)
                    streamHandlerCallbackWeakReference.get().onCloseSpeakFailed();

                break;

            case 130:
                if (streamHandlerCallbackWeakReference.get() != null)
                    streamHandlerCallbackWeakReference.get().onGetAudioEncodeInfoSuccess((FrameHeadInfo) msg.obj);
                break;
            case 113:
                if (streamHandlerCallbackWeakReference.get() != null)
                    streamHandlerCallbackWeakReference.get().onOpenAudioFailed();
                break;

            case 112:
                if (streamHandlerCallbackWeakReference.get() != null)
                    streamHandlerCallbackWeakReference.get().onCloseAudioFailed();
                break;
            // Only a Bitmap is forwarded. A null obj returns early, and any other type is dropped.
            case 25006: {
                if (streamHandlerCallbackWeakReference.get() != null) {
                    Object obj = msg.obj;
                    if (obj == null)
                        return;
                    if (obj instanceof Bitmap)
                        streamHandlerCallbackWeakReference.get().onBitmapReceived((Bitmap) msg.obj);
                }
            }
            break;
            // Calls onTimeZoneUpdated and then falls through to the 10030 actions: step 4 and the
            // parameter reset.
            case 10052:

                if (streamHandlerCallbackWeakReference.get() != null)
                    streamHandlerCallbackWeakReference.get().onTimeZoneUpdated();

                // falls through
            case 10030:

                if (streamHandlerCallbackWeakReference.get() != null) {
                    streamHandlerCallbackWeakReference.get().onNextStep(4);
                    streamHandlerCallbackWeakReference.get().onCameraParametersReset();
                }

                break;

            // Skipped once the context has been collected.
            default:
                if (contextkWeakReference.get() != null)
                    super.handleControlMsg(contextkWeakReference.get(), msg.what);

                break;

        }

    }

}
