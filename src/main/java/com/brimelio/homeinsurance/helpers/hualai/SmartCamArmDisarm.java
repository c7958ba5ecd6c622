/*
 * Arms or disarms, one at a time, the current home's cameras whose MAC also appears in the cloud
 * device list, with each step started by a callback from the SDK. arm() or disarm() records the
 * direction and asks the backend for each camera's registration metadata. When every request has
 * ended, the cloud device list is fetched and matched against that metadata by MAC. Each matched
 * camera then goes through connect, a motion-alarm request and a sound-alarm request, and a shared
 * index then moves to the next camera. Most steps post a 1.5 s retry on one Handler, and the next
 * callback cancels it.
 */
package com.brimelio.homeinsurance.helpers.hualai;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.DravoMex.CameraAPI.connection.ConnectControl;
import com.DravoMex.CloudAPI.CloudApi;
import com.DravoMex.Obj.CameraInfo;
import com.brimelio.homeinsurance.NeosApplication;
import com.brimelio.homeinsurance.backend.requests.client.ApiClient;
import com.brimelio.homeinsurance.data.DataManager;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;

import rx.Subscriber;

import uk.co.elnero.android.core_data.backend.models.camera.CameraRegistrationData;
import uk.co.elnero.android.core_data.backend.models.thing.Thing;
import uk.co.elnero.android.core_injection.modules.repositories.repositories.TokenRepository;

public class SmartCamArmDisarm implements SmartCamArmDisarmHandlerCallback {

    @Inject
    DataManager dataManager;

    @Inject
    ApiClient apiClient;

    @Inject
    TokenRepository tokenRepository;

    /**
     * The current home's camera devices, loaded once in the constructor.
     */
    List<Thing> smartCamThings;

    private HualaiSettingsCacheHelper hualaiSettingsCacheHelper;


    private SmartCamArmDisarmHandler smartCamArmDisarmHandler;

    /**
     * Created with no arguments, so it uses the looper of the constructing thread. Each callback
     * first calls removeCallbacksAndMessages(null), which leaves at most one retry pending.
     */
    private Handler onTimeoutTryHandler = new Handler();

    /**
     * Set to false by arm() and true by disarm(). armDisarmCamera uses it to choose between
     * restoring and saving the alarm settings.
     */
    private boolean currentState = false;

    List<CameraRegistrationData> smartCamMetadataList = new ArrayList<>();
    List<CameraInfo> cameraInfoForHomeList = new ArrayList<>();
    /**
     * Index of the camera being processed, shared by all callbacks. It only moves forward after a
     * sound-alarm result and goes back to 0 after the last camera.
     */
    private int cameraInfoForHomeListIterator = 0;

    /**
     * Set when the sound-alarm request is sent, so the index advances only once for each camera.
     */
    private boolean awaitingLoudNoiseResult = false;


    /**
     * Injection must run first, because the device list and the stored token below come from
     * injected objects.
     */
    public SmartCamArmDisarm(Application application) {
        ((NeosApplication) application).getComponent().inject(this);
        smartCamThings = dataManager.getDataBaseManager().getDevicesForCurrentHomeByType("Neos SmartCam");
        hualaiSettingsCacheHelper = new HualaiSettingsCacheHelper(application);
        initCloudApi(application.getApplicationContext(), tokenRepository.getStoredToken().getAccess_token());
        startHandler();

    }

    public void startHandler() {
        smartCamArmDisarmHandler = new SmartCamArmDisarmHandler(this);
    }

    /**
     * init runs only while CloudApi reports it is not initialised. The token is set on every call,
     * so it follows the stored token.
     */
    private void initCloudApi(Context context, String token) {
        if (CloudApi.instance().isInit() == false) {
            Intent intent = new Intent();
            CloudApi.instance().init(context, "YOUR_HUALAI_APP_ID", "1.0.4", intent, false);
        }
        // set user token
        CloudApi.instance().setToken(token);
    }


    /**
     * With no cameras the counter starts at 0, so no request is sent and the device list is never
     * requested. A failed request still counts as finished.
     */
    private void updateCamerasMetadataBeforeArmingDisarming() {
        smartCamMetadataList.clear();
        smartCamMetadataList = new ArrayList<>();
        // One metadata request per camera; the device list is asked for once, after every
        // request has finished.
        final AtomicInteger pendingRequests = new AtomicInteger(smartCamThings.size());
        for (Thing thing : smartCamThings) {
            apiClient.getCameraMetadata(
                    dataManager.getDataBaseManager().getCurrentHome().getId(),
                    thing.getId()
            ).subscribe(new Subscriber<CameraRegistrationData>() {
                @Override
                public void onCompleted() {
                    if (pendingRequests.decrementAndGet() == 0) {
                        CloudApi.instance().getDeviceList(smartCamArmDisarmHandler);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // A camera whose request failed has no metadata, so nothing in the device list
                    // can match it and it is skipped.
                    FirebaseCrashlytics.getInstance().recordException(e);
                    e.printStackTrace();
                    if (pendingRequests.decrementAndGet() == 0) {
                        CloudApi.instance().getDeviceList(smartCamArmDisarmHandler);
                    }
                }

                @Override
                public void onNext(CameraRegistrationData cameraRegistrationData) {
                    // Requests may complete in any order; the device list is asked for only once
                    // every camera's request has finished.
                    smartCamMetadataList.add(cameraRegistrationData);
                }
            });
        }

    }

    public void arm() {
        currentState = false;
        updateCamerasMetadataBeforeArmingDisarming();
    }

    public void disarm() {
        currentState = true;
        updateCamerasMetadataBeforeArmingDisarming();
    }


    /**
     * Keeps the cloud entries whose MAC equals a backend camera's MAC, in the order the backend
     * replies arrived. For example, metadata A, B and a cloud list B, C, A give [A, B]. A null
     * list leaves the result empty.
     */
    private void continueArmingDisarming(ArrayList<CameraInfo> devList) {
        cameraInfoForHomeList.clear();
        cameraInfoForHomeList = new ArrayList<>();
        if (devList != null) {
            for (CameraRegistrationData cameraRegistrationData : smartCamMetadataList) {   //these are the smartcams that belong to the home
                for (CameraInfo cameraInfo : devList) {  //these are all the devices saved in hualai cloud account
                    //if device in hualai cloud account is saved in the smartcams of current home
                    if (cameraRegistrationData.getMacAddress().equals(cameraInfo.getMac())) {
                        cameraInfoForHomeList.add(cameraInfo);
                    }
                }
            }
        }
        //activate arming/disarming functionality
            if (cameraInfoForHomeList.size() > cameraInfoForHomeListIterator) {
                armDisarmCamera(cameraInfoForHomeList.get(cameraInfoForHomeListIterator));
            }
    }

    /**
     * When the camera is not connected, this only starts the connection, and the connection
     * callback calls back here. On that second pass the alarm settings are saved (disarm) or
     * restored (arm) through the cache helper, and the motion alarm is sent.
     */
    private void armDisarmCamera(CameraInfo cameraInfo) {
        ConnectControl smartCam = ConnectControl.instance(cameraInfo.getMac());
        if (!smartCam.isConnectSuccess) {
            smartCam.init(cameraInfo, "start page");
            smartCam.setUIHandler(smartCamArmDisarmHandler);
        } else {
            smartCam.setUIHandler(smartCamArmDisarmHandler);
            if (!currentState) { //if arming
                hualaiSettingsCacheHelper.loadCameraAlarmState(cameraInfo);
            } else { //if disarming
                hualaiSettingsCacheHelper.saveCameraAlarmState(cameraInfo, smartCam);
            }
            setMotionAlarm(cameraInfo, smartCam);
        }
    }

    private void setMotionAlarm(CameraInfo cameraInfo, ConnectControl smartCam) {
        // Enabled maps to 1 and disabled to 2. For example, an enabled alarm with sensitivity 3
        // sends (1, 3).
        int visionIsOpenSurveillance = cameraInfo.getMotionAlarmEnable() ? 1 : 2;
        smartCam.func_setMotionAlarmParam(visionIsOpenSurveillance, cameraInfo.getMotionSensitivity());
    }

    private void setSoundAlarm(CameraInfo cameraInfo, ConnectControl smartCam) {
        int visionIsOpenSurveillance = cameraInfo.isSoundAlarmEnable() ? 1 : 2;
        smartCam.func_setSoundAlarmParam(visionIsOpenSurveillance, cameraInfo.getSoundSensitivity());
    }





    @Override
    public void onArmDisarmDeviceListObtained(ArrayList<CameraInfo> arrayList) {
        // Re-posts this same call every 1.5 s until a later callback cancels it, so the current
        // camera keeps being retried. A null list cancels the retries and stops the chain.
        onTimeoutTryHandler.removeCallbacksAndMessages(null);
        if (arrayList != null) {
            continueArmingDisarming(arrayList);
            onTimeoutTryHandler.postDelayed(() -> {
                onArmDisarmDeviceListObtained(arrayList);
            }, 1500);
        }

    }

    @Override
    public void onCameraConnectionSuccess() {
        onTimeoutTryHandler.removeCallbacksAndMessages(null);
        // The camera is connected now, so this pass sends the motion alarm. It repeats every 1.5 s
        // until the motion result arrives.
        armDisarmCamera(cameraInfoForHomeList.get(cameraInfoForHomeListIterator));
        onTimeoutTryHandler.postDelayed(() -> {
            onCameraConnectionSuccess();
        }, 1500);
    }

    @Override
    public void onMotionDetectionToggleResult() {
        onTimeoutTryHandler.removeCallbacksAndMessages(null);
        CameraInfo cameraInfo = cameraInfoForHomeList.get(cameraInfoForHomeListIterator);
        ConnectControl smartCam = ConnectControl.instance(cameraInfo.getMac());
        awaitingLoudNoiseResult = true;
        setSoundAlarm(cameraInfo, smartCam);
        // Unlike the other retries, this one is posted once and does not repeat.
        onTimeoutTryHandler.postDelayed(() -> {
            setSoundAlarm(cameraInfo, ConnectControl.instance(cameraInfo.getMac()));
        }, 1500);
    }

    @Override
    public void onLoudNoiseDetectionToggleResult() {
        // Ignores a result that no motion result came before, including a repeat of one already
        // handled.
        if (!awaitingLoudNoiseResult) {
            return;
        }
        awaitingLoudNoiseResult = false;
        onTimeoutTryHandler.removeCallbacksAndMessages(null);
        CameraInfo cameraInfo = cameraInfoForHomeList.get(cameraInfoForHomeListIterator);
        ConnectControl smartCam = ConnectControl.instance(cameraInfo.getMac());
        // No retry is posted here, so after the last camera the chain ends.
        smartCam.func_getAllCamParam();

        // With two cameras, index 0 becomes 1 and camera 1 starts. After its result, 2 is not
        // below the size of 2, so the index resets to 0.
        cameraInfoForHomeListIterator++;
        if (cameraInfoForHomeList.size() > cameraInfoForHomeListIterator) {
            armDisarmCamera(cameraInfoForHomeList.get(cameraInfoForHomeListIterator));
        } else {
            cameraInfoForHomeListIterator = 0;
        }
    }
}
