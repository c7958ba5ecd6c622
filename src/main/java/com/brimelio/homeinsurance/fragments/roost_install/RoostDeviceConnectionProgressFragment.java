/*
 * Runs the connect step of the device install flow. It sends the stored connect data to the
 * backend, then checks the home's things until one matches the device. onFragmentReady reads the
 * device type, gets the Wi-Fi manager, sets the picture and starts connect. A successful connect
 * removes the saved device Wi-Fi networks and moves on to checkThing. Every failure goes through
 * openErrorFragment, which schedules another checkThing until delay reaches maxDelay, and only
 * then asks the host to show the error screen. The delay counter and the connect model are state
 * shared across these callbacks.
 */
package com.brimelio.homeinsurance.fragments.roost_install;

import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.widget.ImageView;

import butterknife.BindView;

import com.brimelio.homeinsurance.activities.self_install.RoostDeviceInstallActivity;
import com.brimelio.homeinsurance.fragments.BaseFragment;
import com.brimelio.homeinsurance.helpers.WiFiHelper;
import com.brimelio.homeinsurance.models.RoostDeviceConnectDataModel;
import com.brimelio.homeinsurance.models.RoostDeviceResultModel;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.List;

import rx.Subscriber;

import uk.co.elnero.android.core_data.backend.models.thing.Thing;
import uk.co.elnero.retail.android.R;

public class RoostDeviceConnectionProgressFragment extends BaseFragment {

    public static String TAG = RoostDeviceConnectionProgressFragment.class.getSimpleName();

    @BindView(R.id.device_image)
    ImageView deviceImage;

    /**
     * Set in onFragmentReady before connect runs, because the connect error handler calls
     * disconnect on it and forgetWifiNetwork reads it.
     */
    private WifiManager wifiManager;

    public static RoostDeviceConnectionProgressFragment newInstance() {
        return new RoostDeviceConnectionProgressFragment();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_roost_connection_progress;
    }

    /**
     * Retry budget in milliseconds. With period 20000 and delay starting at 0, failures seen at
     * delay 0, 20000 and 40000 each schedule a recheck. The failure seen at 60000 shows the error
     * screen, so there are at most three rechecks, about 20 seconds apart.
     */
    private int maxDelay = 60000;
    /**
     * Total time waited so far; it is changed only inside the delayed task that waitAndCheck
     * posts.
     */
    private int delay;
    private int period = 20000;

    /**
     * The empty default keeps the equals checks in setImage working when the host is not the
     * install activity. Any value that matches neither type gets the garage image.
     */
    private String deviceInstallType = "";

    private RoostDeviceConnectDataModel model;

    @Override
    protected void onFragmentReady() {
        // Must run before setImage, which branches on deviceInstallType.
        initData();
        wifiManager = (WifiManager) getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        setImage();
        connect();
    }

    private void initData() {
        if (getActivity() instanceof RoostDeviceInstallActivity)
            deviceInstallType = ((RoostDeviceInstallActivity) getActivity()).getRoostType();
    }

    private void setImage() {
        if (deviceInstallType.equals("roost.water"))
            deviceImage.setImageResource(R.drawable.roost_flood_sensor_connection);
        else if (deviceInstallType.equals("roost.battery.smoke"))
            deviceImage.setImageResource(R.drawable.roost_smart_battery_connection);
        else deviceImage.setImageResource(R.drawable.roost_garage_sensor_connection);
    }

    private void connect() {
        if (getActivity() instanceof RoostDeviceInstallActivity)
            ((RoostDeviceInstallActivity) getActivity()).setCurrentInstallationStep("Step 6");
        // Kept in a field because isDeviceAdded later compares each thing's external id with this
        // model's obid.
        model = dataManager.getRoostDeviceConnectDataModel();

        subscriptions.add(apiClient.connectDeviceWithNetwork(model).subscribe(new Subscriber<RoostDeviceResultModel>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // On failure the phone drops its current Wi-Fi connection. The retry that follows
                // only re-runs checkThing, not the connect call.
                wifiManager.disconnect();
                openErrorFragment();
                sendDeviceInstallationErrorEventToCrashlytics("RoostDeviceInstallationError", e.getMessage());
            }

            @Override
            public void onNext(RoostDeviceResultModel device) {
                // On success the device Wi-Fi is forgotten first, which records step 7. Step 8 is
                // recorded and the things list is fetched only after that.
                forgetWifiNetwork();
                if (getActivity() instanceof RoostDeviceInstallActivity) {
                    ((RoostDeviceInstallActivity) getActivity()).analyticsManager.sendEvent("roost_device_installation_process", "Step 8");
                    ((RoostDeviceInstallActivity) getActivity()).setCurrentInstallationStep("Step 8");
                }

                checkThing();
            }
        }));
    }

    private void checkThing() {
        // Fetches every thing of the current home, using the id of the home held by the database
        // manager.
        subscriptions.add(apiClient.getAllThings(dataManager.getDataBaseManager().getCurrentHome().getId()).subscribe(new Subscriber<List<Thing>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
                openErrorFragment();
                sendDeviceInstallationErrorEventToCrashlytics("RoostDeviceInstallationError", e.getMessage());
            }

            @Override
            public void onNext(List<Thing> things) {
                // A list without the device counts as a failure and takes the same retry path. The
                // error event is therefore sent on each miss, including misses that will be
                // retried.
                boolean isDeviceAdded = isDeviceAdded(things);
                if (isDeviceAdded) openSuccessFragment();
                else {
                    openErrorFragment();
                    sendDeviceInstallationErrorEventToCrashlytics("RoostDeviceInstallationError", "Device is installed in another home");
                }
            }
        }));
    }

    private void waitAndCheck() {
        // The no-argument Handler posts to the calling thread's Looper. delay is raised when the
        // task runs, just before the recheck.
        new Handler().postDelayed(() -> {
            delay += period;
            checkThing();
        }, period);
    }

    /**
     * Returns on the first thing whose non-null external id equals the model's obid, and stores
     * that thing's id as the device id in the data manager's connect model. An empty list returns
     * false.
     */
    public boolean isDeviceAdded(List<Thing> things) {
        for (Thing thing : things)
            if (thing.getExternalId() != null && thing.getExternalId().equals(model.getObid())) {
                dataManager.getRoostDeviceConnectDataModel().setDeviceId(thing.getId());
                return true;
            }
        return false;
    }

    private void openSuccessFragment() {
        // Passes an empty room name; the room chooser calls the same method with the name the user
        // picked.
        if (getActivity() != null)
            ((RoostDeviceInstallActivity) getActivity()).initConnectSuccessFragment("");
    }

    // Retries the check every period until maxDelay is reached, then shows the error screen
    private void openErrorFragment() {
        if (getActivity() != null) {
            if (delay < maxDelay)
                waitAndCheck();
            else ((RoostDeviceInstallActivity) getActivity()).initConnectErrorFragment();
        }
    }

    private void forgetWifiNetwork() {
        if (getActivity() instanceof RoostDeviceInstallActivity)
            ((RoostDeviceInstallActivity) getActivity()).setCurrentInstallationStep("Step 7");
        // getConfiguredNetworks can return null, for example when Wi-Fi is off, hence the check on
        // list.
        if (wifiManager != null) {
            List<WifiConfiguration> list = wifiManager.getConfiguredNetworks();
            if (list != null) {
                for (WifiConfiguration i : list) {
                    // Each configured network whose SSID WiFiHelper flags is removed, and the
                    // configuration is saved after every removal.
                    if (WiFiHelper.isRoostDeviceWiFi(i.SSID)) {
                        wifiManager.removeNetwork(i.networkId);
                        wifiManager.saveConfiguration();
                    }
                }
            }
        }
    }
}
