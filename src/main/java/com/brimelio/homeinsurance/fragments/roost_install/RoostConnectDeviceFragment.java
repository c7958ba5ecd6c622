/*
 * Handles the second step of a Roost device install. It asks the user to join the device's Wi‑Fi
 * network, fetches a device id for the current home, and moves on only while the phone is on that
 * network. onFragmentReady first reads the install type from the host, then wires the buttons,
 * then requests the id. The id is kept in deviceId and handed to the host when Next is pressed.
 * onResume checks the network again when the user comes back from the Wi‑Fi settings screen.
 */
package com.brimelio.homeinsurance.fragments.roost_install;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.brimelio.homeinsurance.activities.self_install.RoostDeviceInstallActivity;
import com.brimelio.homeinsurance.fragments.BaseFragment;
import com.brimelio.homeinsurance.helpers.WiFiHelper;
import com.brimelio.homeinsurance.models.RoostRegisterModel;

import rx.Subscriber;

import uk.co.elnero.android.core_android.ui.OnSingleClickListener;
import uk.co.elnero.android.core_android.ui.materialdialog.DialogHelper;
import uk.co.elnero.retail.android.R;

public class RoostConnectDeviceFragment extends BaseFragment {
    public static String TAG = RoostConnectDeviceFragment.class.getSimpleName();

    @BindView(R.id.show_wifi_settings)
    TextView showWifiSettings;
    @BindView(R.id.next_button)
    TextView nextButton;

    /**
     * The empty default gives the API call a non-null type when the host is not a
     * RoostDeviceInstallActivity.
     */
    private String deviceInstallType = "";
    /**
     * Stays null until the id request's onNext runs, so a Next press before then passes null to
     * the host.
     */
    private String deviceId;

    public static RoostConnectDeviceFragment newInstance() {
        return new RoostConnectDeviceFragment();
    }

    @Override
    protected void onFragmentReady() {
        // Must run before getDeviceId, because the request is built from deviceInstallType.
        initData();
        initButtons();
        getDeviceId();
        if (getActivity() instanceof RoostDeviceInstallActivity) {
            ((RoostDeviceInstallActivity) getActivity()).analyticsManager.sendEvent("roost_device_installation_process", "Step 2");
            ((RoostDeviceInstallActivity) getActivity()).setCurrentInstallationStep("Step 2");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only enables Next and never disables it again, so the click handler checks the network a
        // second time.
        if (WiFiHelper.isConnectedToNetworkOfType(getActivity(), "Roost-device")) {
            nextButton.setEnabled(true);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_roost_connect_to_flood_sensor;
    }

    private void initData() {
        if (getActivity() instanceof RoostDeviceInstallActivity) {
            deviceInstallType = ((RoostDeviceInstallActivity) getActivity()).getRoostType();
        }
    }

    private void initButtons() {
        showWifiSettings.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Opens the system Wi‑Fi settings; coming back to this screen runs the check in
                // onResume.
                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
            }
        });
        nextButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (getActivity() == null) return;
                // If the phone is not on the device network, the location mode picks the response:
                // with location off, the user is offered location settings; otherwise a Wi‑Fi
                // error dialog is shown.
                if (WiFiHelper.isConnectedToNetworkOfType(getActivity(), "Roost-device")) {
                    ((RoostDeviceInstallActivity) getActivity()).initConnectDeviceWithWifiFragment(deviceId);
                } else {
                    // If the setting cannot be read, the default argument makes it count as
                    // LOCATION_MODE_OFF.
                    int locationMode = Settings.Secure.getInt(getContext().getContentResolver(), Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_OFF);
                    if (locationMode == Settings.Secure.LOCATION_MODE_OFF) {
                        openGpsSettings();
                    } else {
                        DialogHelper.showInfoMessage(getContext(), getString(R.string.roost_wifi_error_title), getString(R.string.roost_wifi_error_message));
                    }
                }
            }
        });
    }

    private void openGpsSettings() {
        // The dialog's button callback opens the system location source settings screen.
        DialogHelper.showInfoMessage(getContext(),
                getString(R.string.hub_set_up_location_enable_title),
                getString(R.string.hub_set_up_location_enable_description),
                (dialog, which) -> startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)));
    }

    private void getDeviceId() {
        // The subscription goes into the base fragment's subscriptions. The home id comes from the
        // current home stored in the database manager.
        subscriptions.add(apiClient.getRoostDeviceId(deviceInstallType, dataManager
                .getDataBaseManager()
                .getCurrentHome()
                .getId())
                .subscribe(new Subscriber<RoostRegisterModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure of the request sends the host to its no-internet screen and
                        // hides the progress indicator.
                        if (getActivity() != null) {
                            ((RoostDeviceInstallActivity) getActivity()).initNoIntenetFragment();
                        }
                        getProgressHelper().hideProgress();
                    }

                    @Override
                    public void onNext(RoostRegisterModel model) {
                        // Each emitted model hides the progress indicator and overwrites deviceId,
                        // so the last value wins.
                        getProgressHelper().hideProgress();
                        deviceId = model.getDeviceId();
                    }
                }));
    }
}
