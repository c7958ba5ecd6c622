package com.brimelio.homeinsurance.helpers.hualai;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import androidx.appcompat.app.AppCompatActivity;

import com.DravoMex.CameraAPI.connection.ConnectControl;
import com.DravoMex.CloudAPI.CloudApi;
import com.DravoMex.Obj.CameraInfo;
import com.brimelio.homeinsurance.NeosApplication;
import com.brimelio.homeinsurance.activities.self_install.CameraInstallActivity;
import com.brimelio.homeinsurance.adapters.callbacks.CameraConnectionSuccessfulListener;
import com.brimelio.homeinsurance.backend.requests.client.ApiClient;
import com.brimelio.homeinsurance.data.DataManager;
import com.g00fy2.versioncompare.Version;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import rx.Subscriber;
import rx.subjects.PublishSubject;

import uk.co.elnero.android.core_android.ui.materialdialog.DialogHelper;
import uk.co.elnero.android.core_data.backend.models.thing.Thing;
import uk.co.elnero.android.core_data.backend.models.thing.ThingState;

/**
 * Helper class which connects the UI installation flow with Hualai SDK which is used
 * for camera installation.
 * <p>
 * This helps us mimic the flow from Hualai app
 * Sequence/flow of actions when connecting cameras is the following:
 * - we get binding token with getBindingToken method from CloudApi class
 * - next step we are expecting that the user will go through the steps in the camera app
 * -> SmartConfig:  -Will turn on camera Wifi so that smartphone can connect to it (done manually)
 * -Send credentials to the camera so it can connect to our wifi (done manually)
 * (example:)
 * contentValues.put("channelNum", 1);
 * contentValues.put("version", 2);
 * contentValues.put("waittime", 30);
 * contentValues.put("roomid", bindingToken);
 * contentValues.put("ip", "* * * *");
 * contentValues.put("port", 0);
 * contentValues.put("reserve1", "");
 * contentValues.put("reserve2", "");
 * contentValues.put("deviceid", "");
 * contentValues.put("devicepw", "");
 * contentValues.put("wifiConfig", "- Manual set these values in the wifiConfig JSON string (done manually)
 * - after SmartConfig step is done we can initiate method "getBindingResult" -> this is done in step "ConnectCameraFragment"
 * - as result of method, we will receive the mac address which we can use for camera operations
 * - with the mac address we call getDeviceList method to find the camera info (this is done in onBindingResultReceived of the InstallHandlerCallback implementation)
 */
public class HualaiInstallHelper implements FirmwareUpdateHandlerCallback,
        InstallHandlerCallback {

    /**
     * Filled through the application component in the constructor, so it is usable only after
     * construction completes.
     */
    @Inject
    protected DataManager dataManager;

    @Inject
    protected ApiClient apiClient;

    /**
     * These timers are used in the background thread which handles camera installation
     */
    private TimerTask receiveBindingTokenTask;
    /**
     * Timer fields are set to null on cancel; the tasks check this to stop themselves if the timer
     * is gone.
     */
    private Timer receivingBindingTokenTimer;
    //Value which keeps track of time passed while receiving binding token
    private int receivingBindingTokenTimePassed = 0;

    //Timers and tasks for connecting to camera
    //Connection progress timer
    private TimerTask connectionProgressTask;
    private Timer connectionProgressTimer;
    /**
     * Counted in milliseconds, 5000 per tick; 300000 is reached after 60 ticks of the 5 s timer,
     * about 5 minutes.
     */
    private int connectionProgress = 0;

    //Timer for firmware update
    private FirmwareUpdateHandler firmwareUpdateHandler;

    //List which holds the devices from API
    private List<CameraInfo> cameraInfoList;
    private CameraInfo cameraInfo;

    //Keep track of latest firmware version
    private String latestFirmwareVersion;
    //Url for initiating firmware update process
    private String latestVersionUrl;
    //File info string needed for calling startUpdate method
    private String latestVersionFileInfo;

    //Value used for measuring how much time is spent updating
    private int timePassedForFirmwareUpdate;

    //UI parent component
    private AppCompatActivity activity;

    //Keep track of the thing
    private Thing thing;

    //Keep track of thing id
    private String thingId;

    //Keep track of MAC address (needs to be kept track for connections to cloud)
    private String currentCameraMac;

    //Keep track of binding token
    private String bindingToken;

    //Main installation handler callback
    private InstallHandler installHandler;

    private CameraConnectionSuccessfulListener listener;


    //Create Publish subject that will be used for passing the camera binding token to other processes
    private PublishSubject<String> bindingTokenPublishSubject;

    /**
     * The activity must be a NeosApplication-backed CameraInstallActivity, because later callbacks
     * cast it without checking.
     */
    public HualaiInstallHelper(AppCompatActivity activity, CameraConnectionSuccessfulListener listener) {
        ((NeosApplication) activity.getApplication()).getComponent().inject(this);
        this.activity = activity;
        this.listener = listener;
        cameraInfoList = new ArrayList<>();
        bindingTokenPublishSubject = PublishSubject.create();
    }


    /**
     * Must run before getBindingToken and the timers, since they post to installHandler and the
     * tasks cancel themselves while it is null.
     */
    public void startInstallHandler() {
        this.installHandler = new InstallHandler(this);
    }

    /**
     * Stop all handlers and timers used during installation
     */
    public void stopCameraInstallHandlers() {
        //Stop receiving binding token
        cancelConnectionProgressTimer();
        // The tasks are cancelled in addition to the timers so that a run already in progress
        // posts no further message.
        cancelReceivingBindingTokenTimer();
        if (receiveBindingTokenTask != null) {
            receiveBindingTokenTask.cancel();
        }
        if (connectionProgressTask != null) {
            connectionProgressTask.cancel();
        }
        if (installHandler != null) {
            installHandler.removeCallbacksAndMessages(null);
            installHandler = null;
        }
    }

    private void cancelConnectionProgressTimer() {
        if (connectionProgressTimer != null) {
            connectionProgressTimer.cancel();
            connectionProgressTimer = null;
        }
    }

    //Cancel and set to null the timer that polls the API for the binding token
    public void cancelReceivingBindingTokenTimer() {
        //Stop receiving binding token
        this.receivingBindingTokenTimePassed = 0;
        if (receivingBindingTokenTimer != null) {
            receivingBindingTokenTimer.cancel();
            receivingBindingTokenTimer = null;
        }
    }

    /**
     * These two methods are used for starting and stoping firmware update handler
     */
    public void startFirmwareUpdateHandler() {
        // Must be called before getFirmwareUpdateInfo and startFirmwareUpdate, otherwise they get
        // a null handler.
        firmwareUpdateHandler = new FirmwareUpdateHandler(this);
    }

    public void stopFirmwareUpdateHandlers() {
        if (firmwareUpdateHandler != null) {
            firmwareUpdateHandler.removeCallbacksAndMessages(null);
            firmwareUpdateHandler = null;
        }
    }

    /**
     * API Method which gets binding token and needs to be called first
     * CALLBACK:
     * onBindingTokenReceived
     */
    public void getBindingToken() {
        CloudApi.instance().getBindingToken(installHandler);
    }

    /**
     * After user goes through SmartConfig on camera, "getBindingResult" needs to be called next
     * a successful result contains the camera MAC address, which is then used for calling getDeviceList
     * <p>
     * <p>
     * CALLBACK
     * onBindingResultReceived
     */
    public void getBindingResult() {
        CloudApi.instance().getBindingResult(installHandler, bindingToken);
    }

    public CameraInfo getCameraInfo() {
        return cameraInfo;
    }

    public void initConnectionProgressTimer() {
        connectionProgressTimer = new Timer();
        connectionProgressTask = new TimerTask() {
            @Override
            public void run() {
                // The timer thread reads fields set from the main thread; once either is null the
                // task cancels itself instead of posting.
                if (connectionProgressTimer != null && installHandler != null) {
                    Message.obtain(installHandler, 15000).sendToTarget();
                } else {
                    cancel();
                }
            }
        };
        // First tick runs immediately, then every 5 s; each tick polls getBindingResult through
        // onConnectionProgressRequested.
        connectionProgressTimer.schedule(connectionProgressTask, 0L, 5000L);
    }

    /**
     * Start timer to start obtaining binding token from camera so that we can use it for registering the camera
     */
    public void initTimerForObtainingBindingToken() {
        receivingBindingTokenTimer = new Timer();
        receiveBindingTokenTask = new TimerTask() {
            @Override
            public void run() {
                if (receivingBindingTokenTimer != null && installHandler != null) {
                    Message.obtain(installHandler, 23333).sendToTarget();
                } else {
                    cancel();
                }
            }
        };
        // Ticks once per second; with the limit of > 25 in onBindingTokenTimeoutCheck, it gives up
        // after about 26 s.
        receivingBindingTokenTimer.schedule(receiveBindingTokenTask, 0L, 1000L);
    }

    /**
     * Callback for binding token
     *
     * @param msg
     */
    @Override
    public void onBindingTokenReceived(Message msg) {
        // The token is kept only when arg1 == 1; on failure nothing is emitted and the timer keeps
        // counting toward its timeout.
        if (msg.arg1 == 1) {
            this.bindingToken = (String) msg.obj;
            cancelReceivingBindingTokenTimer();
            // PublishSubject does not replay, so a subscriber added after this emission never
            // receives the token.
            bindingTokenPublishSubject.onNext(bindingToken);
        }
    }

    /**
     * Checks whether obtaining binding token timed out
     */
    @Override
    public void onBindingTokenTimeoutCheck() {
        // Each call is one 1 s tick; the count is reset to 0 by cancelReceivingBindingTokenTimer.
        receivingBindingTokenTimePassed++;
        if (receivingBindingTokenTimePassed > 25) {
            cancelReceivingBindingTokenTimer();
            //Check if the parent activity is still bound
            if (activity != null) {
                ((CameraInstallActivity) activity).showCameraInstallErrorFragment();
                ((CameraInstallActivity) activity).logDeviceInstallationErrorEvent("CameraInstallationError",
                        "Get binding token timeout");
            }
        }
    }


    /**
     * Callback which returns list of all the device (cameras) that are registered to user's Hualai account
     * @param msg
     */
    @Override
    public void onDeviceListReceived(Message msg) {
        // On success an empty list or one without the bound MAC shows the error screen, as does
        // arg1 != 1.
        if (msg.arg1 == 1) {
            //Add cameras
            cameraInfoList.clear();
            cameraInfoList.addAll((ArrayList<CameraInfo>) msg.obj);
            boolean cameraFound = false;

            if (cameraInfoList.size() > 0) {
                for (int i = 0; i < cameraInfoList.size(); i++) {
                    // Only a MAC equal to currentCameraMac triggers the connect-and-register
                    // chain; if none matches, the error screen is shown.
                    if (cameraInfoList.get(i).getMac().equals(currentCameraMac)) {
                        cameraFound = true;
                        this.cameraInfo = cameraInfoList.get(i);

                        //Once, we find our camera we initiate this
                        ConnectControl.instance(currentCameraMac).init(this.cameraInfo, "start page");
                        ConnectControl.instance(currentCameraMac).startConnectCamera();

                        //After this is done, register the camera with the API
                        apiClient.registerCamera(this.cameraInfo.getMac(),
                                this.cameraInfo.getHardwareVersion(),
                                this.cameraInfo.getProductModel(),
                                dataManager.getDataBaseManager().getCurrentHome().getId()).flatMap(registrationData -> {
                            // Stored so the getThingsState step and getThingId() can use it after
                            // the chain completes.
                            thingId = registrationData.getThingId();
                            //Fetch the new thing
                            return apiClient.getThing(thingId, dataManager.getDataBaseManager().getCurrentHome().getId());

                        }).flatMap(fetchedThing -> {
                            thing = fetchedThing;
                            //Get thing's state
                            return apiClient.getThingsState(dataManager.getDataBaseManager().getCurrentHome().getId(), thingId);

                        }).subscribe(new Subscriber<ThingState>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                                FirebaseCrashlytics.getInstance().recordException(e);
                                //Delete the camera from Hualai if an error occurs during pairing
                                CloudApi.instance().deleteDevice(installHandler, currentCameraMac);
                                if (cameraInfo != null && cameraInfo.getMac() != null &&
                                        cameraInfo.getHardwareVersion() != null &&
                                        cameraInfo.getProductModel() != null) {
                                    ((CameraInstallActivity) activity).logDeviceInstallationErrorEvent("CameraInstallationError",
                                            "homeID: " +
                                                    dataManager.getDataBaseManager().getCurrentHome().getId() +
                                                    ", MAC: " + cameraInfo.getMac() +
                                                    ", HARDwARE_VERSION: " + cameraInfo.getHardwareVersion() +
                                                    ", PRODUCT_MODEL: " + cameraInfo.getProductModel());
                                }
                            }

                            @Override
                            public void onNext(ThingState thingState) {
                                // Timers and the install handler are stopped only on success,
                                // before the listener moves the UI forward.
                                stopCameraInstallHandlers();
                                listener.onConnectionSuccessful(thing);
                            }
                        });
                    }
                }
            }
            if (!cameraFound && activity != null) {
                ((CameraInstallActivity) activity).showCameraInstallErrorFragment();
                ((CameraInstallActivity) activity).logDeviceInstallationErrorEvent("CameraInstallationError",
                        "Camera info list is empty");
            }
        } else {
            //Check if the parent activity is still bound
            if (activity != null) {
                ((CameraInstallActivity) activity).showCameraInstallErrorFragment();
                ((CameraInstallActivity) activity).logDeviceInstallationErrorEvent("CameraInstallationError",
                        "Camera info list is empty");
            }
        }
    }

    /**
     * This is called when we receive results for the camera SmartConfig - WiFi setup
     * This has a callback listener which returns the Mac Address of the camera so that proper
     * transactions can be made with this specific camera
     * <p>
     * CALLBACK
     * onBindingResultReceived
     */
    @Override
    public void onBindingResultReceived(Message msg) {
        // All three checks are required: arg1 == 1, a non-null obj, and arg2 == 1 with a non-empty
        // MAC; otherwise polling continues.
        if (msg.arg1 == 1 && msg.obj != null) {
            String cameraMac = "";
            try {
                cameraMac = (String) msg.obj;
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (msg.arg2 == 1 && !cameraMac.equals("")) {
                currentCameraMac = cameraMac;
                CloudApi.instance().getDeviceList(installHandler);
                // Cancelling the timer here stops further getBindingResult calls once the MAC is
                // known.
                cancelConnectionProgressTimer();

            }
        }
    }

    @Override
    public void onConnectionProgressRequested() {
        // Check happens before the increment, so the 61st tick (after 300000 ms) raises the
        // timeout.
        if (connectionProgress >= 300000) {
            connectionProgress = 0;
            cancelConnectionProgressTimer();
            if (activity != null) {
                ((CameraInstallActivity) activity).showCameraInstallErrorFragment();
                ((CameraInstallActivity) activity).logDeviceInstallationErrorEvent("CameraInstallationError",
                        "Camera connection timeout");
            }
        } else {
            connectionProgress += 5000;
            CloudApi.instance().getBindingResult(installHandler, bindingToken);
        }
    }

    @Override
    public void onDeviceDeleted() {
        //Show the install error once camera deletion completed
        if (activity != null) {
            ((CameraInstallActivity) activity).showCameraInstallErrorFragment();
            ((CameraInstallActivity) activity).logDeviceInstallationErrorEvent("CameraInstallationError",
                    "On device deleted");
        }
    }

    /**
     * Public method responsible for checking latest firmware
     */
    public void getFirmwareUpdateInfo() {
        // Needs currentCameraMac from the binding result and a handler from
        // startFirmwareUpdateHandler.
        CloudApi.instance().getLatestFirmVer(firmwareUpdateHandler, ConnectControl.instance(currentCameraMac));
    }

    /**
     * Method that checks to understand if a firmware update is available
     *
     * @param b -> bundle containing info about the latest firmware
     */
    @Override
    public void onLatestFirmwareVersionReceived(Bundle b) {
        latestFirmwareVersion = b.getString("latestversion", "");
        latestVersionUrl = b.getString("url", "");
        latestVersionFileInfo = b.getString("fileInfo", "");
        //Get current version which is installed on camera
        //Compare them and understand if update is needed
        if ((new Version(latestFirmwareVersion)).isHigherThan(cameraInfo.getFirmwareVersion())) {
            if (activity != null) {
                ((CameraInstallActivity) activity).showFirmwareUpdateAvailablePopup();
            }
        } else {
            //In this case is important that we close this handler
            //Show user the last screen which is completing the setup
            if (activity != null) {
                // Runs only while an activity is attached; with a null activity the handler is
                // left running.
                stopFirmwareUpdateHandlers();
                ((CameraInstallActivity) activity).showSetupCompleteFragment();
            }
        }
    }

    public void connectCamera() {
        //the first step is to init the connect control
        ConnectControl.instance(currentCameraMac).init(this.cameraInfo, "start page");

        //connect to camera
        ConnectControl.instance(currentCameraMac).startConnectCamera();

        //create a check task
        final Handler handler = new Handler();
        // Polls isConnectSuccess every 1 s on the main thread until the activity finishes, and
        // starts the update only once connected.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                if (!ConnectControl.instance(currentCameraMac).isConnectSuccess) {
                    //not connected yet, so re-check after 1 second
                    handler.postDelayed(this, 1000);
                } else {
                    startFirmwareUpdate();
                }
            }
        });
    }

    /**
     * Start firmware update process
     */
    public void startFirmwareUpdate() {
        //Set timepassed values to 0 for monitoring how much and in which progress the update is
        timePassedForFirmwareUpdate = 0;
        //Empty message initiates the first device info check
        if (firmwareUpdateHandler != null) {
            // Uses the URL and file info stored by onLatestFirmwareVersionReceived; the first
            // status poll comes 15 s later.
            ConnectControl.instance(currentCameraMac).func_update(latestVersionFileInfo, latestVersionUrl);
            firmwareUpdateHandler.sendEmptyMessageDelayed(9000, 15000L);
        } else {
            if (activity != null) {
                DialogHelper.showGeneralErrorMessage(activity);
            }
        }
    }

    @Override
    public void onUpdateStatusReceived(CameraInfo cInfo) {
        //Callback for request for device info in timer
        //Handle timer periodically requesting update for device info
        timePassedForFirmwareUpdate += 15000;
        // Each call adds 15000 ms; on success the handler is stopped so no further poll is queued.
        if (activity != null &&
                (new Version(latestFirmwareVersion)).isEqual(cInfo.getFirmwareVersion())) {
            //Complete the camera install process in this case the update was successful
            stopFirmwareUpdateHandlers();
            ((CameraInstallActivity) activity).showSetupCompleteFragment();
        } else if (activity != null && timePassedForFirmwareUpdate >= 600000) {
            //Show update failed page
            ((CameraInstallActivity) activity).showUpdateFailedFragment();
        } else {
            if (firmwareUpdateHandler != null) {
                firmwareUpdateHandler.sendEmptyMessageDelayed(9000,
                        15000L);
            }
        }
    }

    @Override
    public void onCheckDeviceInfoRequested() {
        CloudApi.instance().getDeviceInfo(firmwareUpdateHandler, currentCameraMac);
    }

    @Override
    public void onUpdateFailed() {
        if (activity != null) {
            ((CameraInstallActivity) activity).showUpdateFailedFragment();
        }
    }


    public PublishSubject<String> getBindingTokenPublishSubject() {
        return bindingTokenPublishSubject;
    }

    public String getThingId() {
        return thingId;
    }

    public void setDefaultCameraSettings() {
        // Skipped until a binding result has supplied the MAC.
        if (currentCameraMac != null) {
            ConnectControl connectControl = ConnectControl.instance(currentCameraMac);
            connectControl.func_setSmokeAlarm(true);
            connectControl.func_setCOAlarm(true);
        }
    }
}
