/*
 * Final screen of the sensor install flow: once a sensor is connected, it lets the user name it,
 * pick a room and save both to the backend. The install type read from the hosting
 * RoostDeviceInstallActivity drives every branch. "roost.water", "roost.battery.smoke" and
 * "roost.garage" each pick the default name, image and message, and garage also fixes the room and
 * hides the chooser. Saving takes two taps: the save button reveals the battery info panel, and
 * that panel's got-it button sends the update. On success the flow moves to the smart battery
 * screen or reloads the activity. The calls in onFragmentReady must keep their order, because
 * initData sets the type that every later step reads.
 */
package com.brimelio.homeinsurance.fragments.roost_install;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.brimelio.homeinsurance.activities.BaseActivity;
import com.brimelio.homeinsurance.activities.self_install.RoostDeviceInstallActivity;
import com.brimelio.homeinsurance.adapters.holders.CustomPopupViewHolder;
import com.brimelio.homeinsurance.fragments.BaseFragment;
import com.brimelio.homeinsurance.models.RoostDeviceConnectDataModel;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import rx.Subscriber;

import uk.co.elnero.android.core_android.ui.OnSingleClickListener;
import uk.co.elnero.android.core_android.ui.materialdialog.DialogHelper;
import uk.co.elnero.android.core_data.backend.models.thing.Thing;
import uk.co.elnero.retail.android.R;

public class RoostDeviceConnectSuccessfulFragment extends BaseFragment {

    @BindView(R.id.main_view)
    ViewGroup mainView;

    @BindView(R.id.device_name)
    EditText deviceName;
    @BindView(R.id.device_room_name)
    TextView deviceRoomName;
    @BindView(R.id.device_room_chooser)
    LinearLayout deviceRoomChooser;
    @BindView(R.id.device_room_chooser_underline)
    FrameLayout deviceRoomChooserUnderline;
    @BindView(R.id.save_details_button)
    TextView saveDetailsButton;
    
    @BindView(R.id.roost_device_ok)
    ImageView deviceImage;

    @BindView(R.id.roost_instalation_success_message)
    TextView message;

    @BindView(R.id.roost_battery_info_popup)
    LinearLayout batteryInfoPopup;
    @BindView(R.id.got_it)
    TextView gotIt;
    @BindView(R.id.roost_battery_info_popup_title)
    TextView infoPopupTitle;

    public static String TAG = RoostDeviceConnectSuccessfulFragment.class.getSimpleName();

    /**
     * Static, so it is shared by every instance for the life of the app process. Once the garage
     * confirmation popup has been shown or dismissed, later instances skip it until the process
     * restarts.
     */
    public static boolean wasHintAlreadyShown = false;
    /**
     * Set by newInstance or, for garage installs, by showRoomChooser. Code only enables the save
     * button once this is non-empty.
     */
    private String roomName = "";
    /**
     * Filled by initData from the activity. It stays empty when the host is not
     * RoostDeviceInstallActivity, and then every type check falls to its else branch, which gives
     * the garage name, image and message.
     */
    private String deviceInstallType = "";

    public static RoostDeviceConnectSuccessfulFragment newInstance(String roomName) {
        RoostDeviceConnectSuccessfulFragment roostDeviceConnectSuccessfulFragment = new RoostDeviceConnectSuccessfulFragment();
        roostDeviceConnectSuccessfulFragment.roomName = roomName;
        return roostDeviceConnectSuccessfulFragment;
    }

    @Override
    protected void onFragmentReady() {
        // initData must run first, because every following call branches on deviceInstallType.
        initData();
        initViews();
        setRoomName();
        setDefaultRoostDeviceName();
        showRoomChooser();
        setImage();
        setRoostInstalationMessage();
        setBatteryInfoPopupTitle();

        // initViews has already shown the popup and set wasHintAlreadyShown, so on the same pass
        // this check is false and the popup is not added twice.
        if(shouldShowGarageSensorConfirmationPopup()) {
            showCustomPopup(mainView);
        }

        // This check runs after showRoomChooser, which sets the garage room name. So for garage
        // installs roomName is non-empty here and no success event is sent. For other types the
        // event goes out only when no room was passed in.
        if(roomName.isEmpty()) {
            sendAnalyticsData();
        }
    }

    private void showCustomPopup(final ViewGroup viewGroup) {
        LayoutInflater inflater = (LayoutInflater) viewGroup.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View popup = inflater.inflate(R.layout.custom_popup, null);
        // The popup is added straight into mainView rather than shown as a dialog, and the button
        // handler removes this same view.
        viewGroup.addView(popup);
        CustomPopupViewHolder customPopupViewHolder = new CustomPopupViewHolder(popup);
        customPopupViewHolder.button.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                viewGroup.removeView(popup);
                // Marks the hint as seen for every later instance as well.
                wasHintAlreadyShown = true;
            }
        });
    }

    private void sendAnalyticsData() {
        // Nothing is sent when the host is another activity. Any type other than water or garage,
        // including an empty one, is reported as the battery event.
        if(getActivity() instanceof RoostDeviceInstallActivity) {
            if(deviceInstallType.equals("roost.water")) {
                ((RoostDeviceInstallActivity) getActivity()).analyticsManager.sendEvent("roost_water_sensor_installation_success", "");
            } else if(deviceInstallType.equals("roost.garage")) {
                ((RoostDeviceInstallActivity) getActivity()).analyticsManager.sendEvent("roost_garage_sensor_installation_success", "");
            } else {
                ((RoostDeviceInstallActivity) getActivity()).analyticsManager.sendEvent("roost_battery_sensor_installation_success", "");
            }
        }
    }

    private void initData() {
        if (getActivity() instanceof RoostDeviceInstallActivity) {
            deviceInstallType = ((RoostDeviceInstallActivity) getActivity()).getRoostType();
        }
    }

    private void initViews() {
        // Shows the garage confirmation popup at most once per process. Setting the flag right
        // away makes the second check in onFragmentReady false.
        if(shouldShowGarageSensorConfirmationPopup()) {
            showCustomPopup(mainView);
            wasHintAlreadyShown = true;
        }

        deviceRoomChooser.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The garage room is fixed by showRoomChooser, so taps are ignored here even
                // though the chooser is also hidden below.
                if(!deviceInstallType.equals("roost.garage")) {
                    showChooser();
                }
            }
        });

        saveDetailsButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Saving is deferred: this only reveals the battery info panel, and the panel's
                // got-it button performs the save.
                batteryInfoPopup.setVisibility(View.VISIBLE);
            }
        });

        gotIt.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                saveDeviceDetails();
            }
        });

        // Underline and chooser visibility move together: both are hidden for garage and both are
        // shown otherwise.
        deviceRoomChooserUnderline.setVisibility(deviceInstallType.equals("roost.garage") ? View.GONE : View.VISIBLE);
        deviceRoomChooser.setVisibility(!deviceInstallType.equals("roost.garage") ? View.VISIBLE : View.GONE);
    }

    private boolean shouldShowGarageSensorConfirmationPopup() {
        // All three conditions must hold: the tenant enables the screen, the type is garage, and
        // the static flag is still false.
        return tenantManager.shouldDisplayGarageSensorConfirmationScreen() && deviceInstallType.equals("roost.garage") && !wasHintAlreadyShown;
    }

    private void setRoomName() {
        // Enables saving only when a room is known; with an empty room the button is left in the
        // state the layout gives it.
        if(!roomName.isEmpty()) {
            deviceRoomName.setText(roomName);
            saveDetailsButton.setEnabled(true);
        }
    }

    private void showChooser() {
        // Stores the typed name before leaving, so setDefaultRoostDeviceName prefers it over the
        // type default the next time this fragment is set up.
        dataManager.setDeviceName(deviceName.getText().toString());

        if(getActivity() != null) {
            ((RoostDeviceInstallActivity) getActivity()).initRoostRoomChooser(roomName);
        }
    }

    private void saveDeviceDetails() {
        // Records step 9, then asks the API to update the thing with the current room and typed
        // name, adding the room if needed. The subscription is kept in subscriptions.
        if(getActivity() instanceof RoostDeviceInstallActivity) {
            ((RoostDeviceInstallActivity) getActivity()).analyticsManager.sendEvent("roost_device_installation_process", "Step 9");
            ((RoostDeviceInstallActivity) getActivity()).setCurrentInstallationStep("Step 9");
        }

        // The device id comes from the connect model the Wi-Fi screen placed in dataManager, and
        // the home id is the current home from the local database.
        RoostDeviceConnectDataModel roostDeviceConnectDataModel = dataManager.getRoostDeviceConnectDataModel();
        subscriptions.add(apiClient
                .updateThingAndAddRoomIfNeeded(dataManager.getDataBaseManager().getCurrentHome().getId(),
                        roostDeviceConnectDataModel.getDeviceId(),
                        roomName,
                        deviceName.getText().toString())
                .subscribe(new Subscriber<Thing>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error is printed and recorded in Crashlytics, then a general error
                        // dialog appears. The battery panel stays visible, so got-it can be tapped
                        // again.
                        e.printStackTrace();
                        FirebaseCrashlytics.getInstance().recordException(e);
                        DialogHelper.showGeneralErrorMessage(getContext());
                    }

                    @Override
                    public void onNext(Thing thing) {
                        // Each emitted Thing advances the flow; onCompleted does nothing.
                        nextStep();
                    }
                }));
    }

    private void nextStep() {
        // Clears the stored name so the next install starts from the type default.
        dataManager.setDeviceName("");
        // Smoke batteries go on to the smart battery info screen. Every other type records step 11
        // and reloads the install activity.
        if(deviceInstallType.equals("roost.battery.smoke")) {
            if(getActivity() != null) {
                ((RoostDeviceInstallActivity) getActivity()).initRoostSmartBatteryInfoFragment();
            }
        } else {
            if(getActivity() != null) {
                if(getActivity() instanceof BaseActivity) {
                    ((BaseActivity) getActivity()).analyticsManager.sendEvent("roost_device_installation_process", "Step 11");
                }
                ((RoostDeviceInstallActivity) getActivity()).reloadActivity();
            }
        }
    }

    private void setDefaultRoostDeviceName() {
        // A name saved by showChooser wins. Otherwise water and smoke types get their own names,
        // and any other type, including garage or an empty type, gets the garage sensor name.
        if(dataManager.getDeviceName() != null && !dataManager.getDeviceName().isEmpty()) {
            deviceName.setText(dataManager.getDeviceName());
        } else {
            if(deviceInstallType.equals("roost.water")) {
                deviceName.setText(getString(R.string.roost_device_flood_sensor_name));
            } else if(deviceInstallType.equals("roost.battery.smoke")) {
                deviceName.setText(getString(R.string.roost_device_smart_battery_name));
            } else {
                deviceName.setText(getString(R.string.roost_device_garage_sensor_name));
            }
        }
    }

    private void showRoomChooser() {
        if(deviceInstallType.equals("roost.garage")) {
            // Garage installs skip room picking: the room is set to the garage string and shown,
            // and saving is enabled at once.
            roomName = getString(R.string.roost_garage_name);
            deviceRoomName.setText(roomName);
            saveDetailsButton.setEnabled(true);
        }
    }

    private void setImage() {
        if(deviceInstallType.equals("roost.water")) {
            deviceImage.setImageResource(R.drawable.roost_flood_ok);
        } else if(deviceInstallType.equals("roost.battery.smoke")) {
            deviceImage.setImageResource(R.drawable.roost_battery_ok);
        } else {
            deviceImage.setImageResource(R.drawable.roost_garage_ok);
        }
    }

    private void setRoostInstalationMessage() {
        if(deviceInstallType.equals("roost.water")) {
            // Water and smoke battery both use the flood template string. Each template gets two
            // format arguments, and both are the device name.
            message.setText(String.format(getString(R.string.roost_flood_sensor_install_successful_text), 
                    getString(R.string.roost_device_flood_sensor_name), getString(R.string.roost_device_flood_sensor_name)));
        } else if(deviceInstallType.equals("roost.battery.smoke")) {
            message.setText(String.format(getString(R.string.roost_flood_sensor_install_successful_text), 
                    getString(R.string.roost_device_smart_battery_name), getString(R.string.roost_device_smart_battery_name)));
        } else {
            message.setText(String.format(getString(R.string.roost_garage_sensor_install_successful_text), 
                    getString(R.string.roost_device_garage_sensor_name), getString(R.string.roost_device_garage_sensor_name)));
        }
    }

    private void setBatteryInfoPopupTitle() {
        // API 23 and above get roost_battery_info_title, while older versions get the _android_6
        // variant.
        if(Build.VERSION.SDK_INT >= 23) { // marshmallow SDK
            infoPopupTitle.setText(R.string.roost_battery_info_title);
        } else {
            infoPopupTitle.setText(R.string.roost_battery_info_title_android_6);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_roost_device_connect_successful;
    }
}
