/*
 * Wraps the camera SDK for one live-stream screen: it initializes the cloud API, fetches the
 * device list, connects to the camera chosen by MAC, and toggles listening audio, two-way speaking
 * and manual recording. StreamHandler and StartHandler are built with this object as their
 * callback, so SDK events reach the overriding methods here and go out to callers through the
 * PublishSubjects. Local flags track whether audio and speak are open, and the toggle methods keep
 * the two from being open together. initConnectControl must run before the connection, audio,
 * record and time-zone methods, because they look up the ConnectControl by the stored MAC. Many
 * methods return early on an emulator.
 */
package com.brimelio.homeinsurance.helpers.hualai;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import com.DravoMex.CameraAPI.connection.ConnectControl;
import com.DravoMex.CameraAPI.connection.FrameHeadInfo;
import com.DravoMex.CameraAPI.media.AudioDataProcess;
import com.DravoMex.CameraAPI.media.RecordData;
import com.DravoMex.CameraAPI.media.SpeakDataProcess;
import com.DravoMex.CloudAPI.CloudApi;
import com.DravoMex.Obj.CameraInfo;
import com.brimelio.homeinsurance.NeosApplication;
import com.brimelio.homeinsurance.viewmodels.camera.HualaiCameraStreamViewModel;

import io.belvadex.shipbooksdk.Log;

import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

import rx.Single;
import rx.subjects.PublishSubject;

public class HualaiStreamHelper implements StartHandlerCallback, StreamHandlerCallback {


    //region components
    private final String TAG = HualaiStreamHelper.class.getSimpleName();
    private Context context;
    /**
     * Local record of whether camera audio is playing. toggleAudio changes it only when the
     * connection has succeeded, and the open and close failure callbacks correct it.
     */
    private boolean isAudioOpen = false;
    /**
     * Local record of whether two-way speak is open. toggleSpeak changes it only on a successful
     * connection, and the speak failure callbacks reset it to closed.
     */
    private boolean isSpeakOpen = false;
    /**
     * Set by stopStream. Once it is true, incoming bitmaps are dropped instead of published.
     */
    private boolean isStreamStopping = false;
    private StreamHandler streamHandler;
    /**
     * Stays true once the camera reports a parameter reset, so a caller that subscribes after the
     * emission can still read it through wasCameraParametersReset.
     */
    private boolean wasCameraParametersReset = false;
    //endregion

    //region reactive components
    private PublishSubject<Boolean> cameraParametersResetSubject;
    private PublishSubject<ArrayList<CameraInfo>> cameraInfoListPublishSubject;
    private PublishSubject<ConnectionBreakArgs> connectionBreakSubject;
    private PublishSubject<Bitmap> bitmapPublishSubject;
    private PublishSubject<Boolean> timeZoneUpdatedSubject;
    private PublishSubject<Integer> stepPublishSubject;
    private PublishSubject<Message> videoDataSubject;
    //endregion
    private String currentCameraMac;
    private StartHandler startHandler;

    //region constructor and getters
    public HualaiStreamHelper(Context context) {
        this.context = context;

        cameraParametersResetSubject = PublishSubject.create();

        // Both handlers get this object as their callback, which is how SDK messages reach the
        // overrides below.
        streamHandler = new StreamHandler(context, this);
        startHandler = new StartHandler(this);


        cameraInfoListPublishSubject = PublishSubject.create();
        connectionBreakSubject = PublishSubject.create();
        bitmapPublishSubject = PublishSubject.create();
        timeZoneUpdatedSubject = PublishSubject.create();
        stepPublishSubject = PublishSubject.create();
        videoDataSubject = PublishSubject.create();
    }

    public StreamHandler getStreamHandler() {
        return streamHandler;
    }

    public StartHandler getStartHandler() {
        return startHandler;
    }
    //endregion

    //region Hualai functions
    public void initCloudApi(Context context, String installToken) {
        // Init runs only while the API is not yet initialized. The token is set on every call, so
        // a new install token replaces the old one even after init.
        if (!CloudApi.instance().isInit()) {
            Intent intent = new Intent();
            CloudApi.instance().init(context, "YOUR_APP_ID", "1.0.4", intent, false);
        }
        CloudApi.instance().setToken(installToken);
    }

    /**
     * Registers streamHandler as the UI handler, then acts only when the camera is online and
     * open. If a connection already succeeded, video is resumed with controlVideo(true). Otherwise
     * a new connect starts. An offline or closed camera gets no call.
     */
    public void controlVideoOrConnectCamera(boolean openAudio) {

        if (NeosApplication.isEmulator()) {
            return;
        }

        ConnectControl connectControl = ConnectControl.instance(currentCameraMac);
        connectControl.setUIHandler(streamHandler);
        if (connectControl.isOnline() && connectControl.isOpen()) {
            if (connectControl.isConnectSuccess) {
                connectControl.controlVideo(true);
            } else {
                connectCamera(openAudio);
            }
        }
    }

    private void connectCamera(boolean openAudio) {
        if (NeosApplication.isEmulator()) {
            return;
        }

        ConnectControl.instance(currentCameraMac).setUIHandler(streamHandler);
        try {

            ConnectControl.instance(currentCameraMac).startConnectCamera();

            // When audio was asked for, audio is opened five seconds after the connect starts. If
            // something opened it meanwhile, the open does nothing.
            if (openAudio) {
                // new Handler() binds to the calling thread's Looper, so this method must be
                // called on a thread that has one, such as the main thread.
                Handler handler = new Handler();
                handler.postDelayed(() -> {
                    toggleAudio(true, true);
                }, 5000);
            }
        } catch (Exception e) {
            Log.e(TAG, "Exception in startConnectCamera : " + e.getMessage());
        }
    }

    public PublishSubject<ArrayList<CameraInfo>> getCameraInfoListPublishSubject() {
        return cameraInfoListPublishSubject;
    }

    public PublishSubject<Message> getVideoDataPublishSubject() {
        return videoDataSubject;
    }

    public PublishSubject<Boolean> getCameraParametersResetSubject() {
        return cameraParametersResetSubject;
    }

    public PublishSubject<Integer> getStepPublishSubject() {
        return stepPublishSubject;
    }

    /**
     * The result arrives later through startHandler, which calls onDeviceListObtained or
     * onDeviceListError.
     */
    public void getDeviceList() {
        CloudApi.instance().getDeviceList(startHandler);
    }

    public boolean wasCameraParametersReset() {
        return wasCameraParametersReset;
    }

    @Override
    public void onDeviceListObtained(ArrayList<CameraInfo> cameraList) {
        cameraInfoListPublishSubject.onNext(cameraList);
    }

    @Override
    public void onDeviceListError() {
        // onError terminates the subject, so later device lists are not delivered to existing
        // subscribers. A fresh subject takes its place for later subscribers.
        cameraInfoListPublishSubject.onError(new Throwable());
        cameraInfoListPublishSubject = PublishSubject.create();
    }

    public void initConnectControl(CameraInfo cameraInfo) {

        if (NeosApplication.isEmulator()) {
            return;
        }

        // The MAC is stored before init so that every later ConnectControl lookup addresses this
        // camera.
        currentCameraMac = cameraInfo.getMac();
        ConnectControl.instance(currentCameraMac).init(cameraInfo, "start page");
    }

    @Override
    public void onBitmapReceived(Bitmap bitmap) {
        if (!isStreamStopping)
            bitmapPublishSubject.onNext(bitmap);
    }

    @Override
    public void onOpenSpeakFailed(int error) {
        if (NeosApplication.isEmulator()) {
            return;
        }

        // Speak is stopped only on a live connection. Both branches below leave isSpeakOpen false,
        // whatever the error code.
        if (ConnectControl.instance(currentCameraMac).isConnectSuccess)
            ConnectControl.instance(currentCameraMac).stopSpeak(context);
        if (error == 4) {
            isSpeakOpen = false;
        } else {
            if (isSpeakOpen) {
                isSpeakOpen = false;
            }
        }
        com.DravoMex.utils.Log.d(TAG, "isSpeakOpen=" + isSpeakOpen);
    }

    @Override
    public void onCloseSpeakFailed() {
        isSpeakOpen = false;
    }

    @Override
    public void onGetAudioEncodeInfoSuccess(FrameHeadInfo frameHeadInfo) {
        // Audio is restarted with the stream's encoding info only while audio is flagged open.
        // toggleAudio first starts it with null info.
        if (isAudioOpen && frameHeadInfo != null) {
            AudioDataProcess.instance().start(context, frameHeadInfo);
        }
    }

    @Override
    public void onOpenAudioFailed() {
        isAudioOpen = false;
    }

    @Override
    public void onCloseAudioFailed() {
        // A failed close means the audio is still playing, so the flag goes back to open.
        isAudioOpen = true;
    }

    /**
     * Opening audio closes speak only when stopSpeakFlag is set. toggleSpeak passes false here so
     * the two methods don't call each other back. Without a successful connection, the flag stays
     * unchanged. Example: with speak open, toggleAudio(true, true) starts audio, then calls
     * toggleSpeak(false, false), which stops speaking without reopening audio, and finally sets
     * isAudioOpen to true.
     */
    private void toggleAudio(boolean shouldOpen, boolean stopSpeakFlag) {

        if (NeosApplication.isEmulator()) {
            return;
        }

        // Returning early when the flag already matches keeps repeat calls from restarting the
        // audio processor.
        if (isAudioOpen == shouldOpen) return;

        if (ConnectControl.instance(currentCameraMac).isConnectSuccess) {
            if (shouldOpen) {
                AudioDataProcess.instance().start(context, null);
                if (isSpeakOpen && stopSpeakFlag) {
                    toggleSpeak(false, false); // closing speaker
                }
                isAudioOpen = true;
            } else {
                AudioDataProcess.instance().stop(context);
                isAudioOpen = false;
            }
        }
    }

    /**
     * Keeps speak and audio apart: opening speak stops audio. Closing speak reopens audio first
     * when openAudioFlag is set, and passes stopSpeakFlag false so toggleAudio does not try to
     * close speak again.
     */
    private void toggleSpeak(boolean shouldOpen, boolean openAudioFlag) {

        if (NeosApplication.isEmulator()) {
            return;
        }

        if (isSpeakOpen == shouldOpen) return;

        // With no successful connection, the flag stays as it was, so callers see the old state.
        if (!ConnectControl.instance(currentCameraMac).isConnectSuccess) return;

        if (shouldOpen) {
            ConnectControl.instance(currentCameraMac).startSpeak(context, streamHandler);
            if (isAudioOpen) {
                toggleAudio(false, false); // closing camera audio
            }
            isSpeakOpen = true;
        } else {
            if (!isAudioOpen && openAudioFlag) {
                toggleAudio(true, false);
            }
            ConnectControl.instance(currentCameraMac).stopSpeak(context);

            isSpeakOpen = false;
        }
    }

    /**
     * Each teardown step has its own try, so a failure while stopping the camera still lets audio
     * and the speak recorder stop. isStreamStopping is set before the emulator return, so bitmaps
     * are suppressed there too.
     */
    public void stopStream() {
        isStreamStopping = true;

        if (NeosApplication.isEmulator()) {
            return;
        }

        ConnectControl cc = ConnectControl.instance(currentCameraMac);
        try {
            if (cc.isConnectSuccess) {
                cc.stopCurrentCamera(TAG + " onStop");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            AudioDataProcess.instance().stop(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (SpeakDataProcess.isRecording()) {
                SpeakDataProcess.stopSpeak();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Flips speak and reports the resulting state. If nothing changed, for example because there
     * is no connection, the old state is returned. The toggle runs when this method is called, not
     * when the Single is subscribed.
     */
    public Single<Boolean> toggleSpeakCompletable() {
        toggleSpeak(!isSpeakOpen, true);
        return Single.just(isSpeakOpen);
    }

    /**
     * Starts only on a successful connection that is not already recording. The recorder is
     * initialized with the connection's frame rate. The recording flag lives on ConnectControl, so
     * isRecording and stopManualRecord both see it.
     */
    public boolean startManualRecord() {

        if (NeosApplication.isEmulator()) {
            return false;
        }

        if (ConnectControl.instance(currentCameraMac).isConnectSuccess && !ConnectControl.instance(currentCameraMac).getIsRecording()) {
            int frame = ConnectControl.instance(currentCameraMac).getFrameRate();
            RecordData.instance().init(frame);
            boolean isStarted = RecordData.instance().startRecord();
            if (isStarted) {
                ConnectControl.instance(currentCameraMac).setIsRecording(true);
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    public boolean stopManualRecord() {

        if (NeosApplication.isEmulator()) {
            return false;
        }

        if (ConnectControl.instance(currentCameraMac).getIsRecording()) {
            try {
                // The flag is cleared before stopRecord, so if saving throws, the connection no
                // longer counts as recording and the method returns false.
                ConnectControl.instance(currentCameraMac).setIsRecording(false);
                RecordData.instance().stopRecord(HualaiCameraStreamViewModel.MEDIA_LOCATION, ConnectControl.instance(currentCameraMac).getLastIFrame(), ConnectControl.instance(currentCameraMac).isRecordSound());
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * The value is computed once, when this method is called; the Single does not follow later
     * changes.
     */
    public Single<Boolean> isRecording() {
        if (NeosApplication.isEmulator()) {
            return Single.just(false);
        }
        return Single.just(ConnectControl.instance(currentCameraMac).isConnectSuccess && ConnectControl.instance(currentCameraMac).getIsRecording());
    }

    public PublishSubject<ConnectionBreakArgs> getConnectionBreakSubject() {
        return connectionBreakSubject;
    }

    @Override
    public void onNextStep(int Step) {
        stepPublishSubject.onNext(Step);
    }

    @Override
    public void onConnectionFailed(int what, int obj) {
        // Only the what code is forwarded, in arg1.
        ConnectionBreakArgs args = new ConnectionBreakArgs();
        args.arg1 = what;
        connectionBreakSubject.onNext(args);
    }

    public void updateTimeZone() {
        if (NeosApplication.isEmulator()) {
            return;
        }

        ConnectControl.instance(currentCameraMac).func_setTimeZone(getLocalTimeZoneInHours());
    }

    /**
     * Adds the DST saving only while DST is in effect now, converts milliseconds to seconds, then
     * to whole hours by integer division, which drops any fraction. Example: a raw offset of
     * -18,000,000 ms plus 3,600,000 DST gives -14,400 s, so -4. A +5:30 zone gives 19,800 s, so 5.
     */
    public int getLocalTimeZoneInHours() {
        int dstOffset = TimeZone.getDefault().useDaylightTime() && TimeZone.getDefault().inDaylightTime(new Date())
                ? TimeZone.getDefault().getDSTSavings() : 0;
        int onlyHourTimeZoneInSec;
        try {
            onlyHourTimeZoneInSec = (TimeZone.getDefault().getRawOffset() + dstOffset) / 1000;
        } catch (Exception e) {
            // This fallback makes the method return -25200 / 3600 = -7.
            onlyHourTimeZoneInSec = -25200;
            e.printStackTrace();
            com.DravoMex.utils.Log.i(TAG, "getLocalTimeZoneInSec exception=" + e.getMessage());
        }
        return onlyHourTimeZoneInSec / 3600;
    }

    public PublishSubject<Boolean> getTimeZoneUpdatedSubject() {
        return timeZoneUpdatedSubject;
    }
    //endregion

    @Override
    public void onTimeZoneUpdated() {
        timeZoneUpdatedSubject.onNext(true);
    }

    @Override
    public void onCameraParametersReset() {
        wasCameraParametersReset = true;
        cameraParametersResetSubject.onNext(true);
    }

    /**
     * Inner, non-static class, so each instance is tied to a helper. It is created only in
     * onConnectionFailed.
     */
    public class ConnectionBreakArgs {
        public int arg1;
    }

    @Override
    public void onDisplayVideoData(Message message) {
        // The SDK message is passed through as is; subscribers read its fields themselves.
        videoDataSubject.onNext(message);
    }

}
