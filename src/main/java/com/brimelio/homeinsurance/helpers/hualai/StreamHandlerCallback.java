/*
 * Receives stream events from StreamHandler. onNextStep gets a step number from 1 to 4, and the
 * failure methods get the message's arguments unchanged.
 */
package com.brimelio.homeinsurance.helpers.hualai;

import android.graphics.Bitmap;
import android.os.Message;

import com.DravoMex.CameraAPI.connection.FrameHeadInfo;

public interface StreamHandlerCallback {
    void onNextStep(int step);

    void onConnectionFailed(int arg1, int arg2);

    void onOpenSpeakFailed(int arg);

    void onCloseSpeakFailed();

    void onGetAudioEncodeInfoSuccess(FrameHeadInfo headInfo);

    void onOpenAudioFailed();

    void onCloseAudioFailed();

    void onTimeZoneUpdated();

    void onBitmapReceived(Bitmap bitmap);

    void onCameraParametersReset();

    void onDisplayVideoData(Message msg);
}
