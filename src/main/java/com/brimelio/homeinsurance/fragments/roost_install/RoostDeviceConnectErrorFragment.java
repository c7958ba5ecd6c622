/*
 * Shows the error screen for a failed Roost device install. newInstance stores the install step at
 * which the failure happened. onFragmentReady reads the device type from a
 * RoostDeviceInstallActivity host and uses it to choose the message text, the picture and the
 * analytics event, sending the stored step as the event value. Try again and Cancel hand control
 * back to the host activity.
 */
package com.brimelio.homeinsurance.fragments.roost_install;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.brimelio.homeinsurance.activities.BaseActivity;
import com.brimelio.homeinsurance.activities.self_install.RoostDeviceInstallActivity;
import com.brimelio.homeinsurance.fragments.BaseFragment;

import uk.co.elnero.android.core_android.ui.OnSingleClickListener;
import uk.co.elnero.retail.android.R;

public class RoostDeviceConnectErrorFragment extends BaseFragment {
    public static String TAG = RoostDeviceConnectErrorFragment.class.getSimpleName();

    @BindView(R.id.try_again)
    TextView tryAgain;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.roost_error_message)
    TextView message;
    @BindView(R.id.roost_device_interrupted)
    ImageView deviceImage;

    /**
     * Package-visible key shared by newInstance, which writes the step, and sendAnalyticsData,
     * which reads it.
     */
    static String currentInstallationStepKey = "installationStep";
    /**
     * An empty type matches none of the named cases, so every check below takes its garage branch.
     */
    private String deviceInstallType = "";

    public static RoostDeviceConnectErrorFragment newInstance(String installationStep) {
        RoostDeviceConnectErrorFragment fragment = new RoostDeviceConnectErrorFragment();
        Bundle arg = new Bundle();
        arg.putString(currentInstallationStepKey, installationStep);
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_roost_device_connect_error;
    }

    @Override
    protected void onFragmentReady() {
        // initData runs first because each later step branches on deviceInstallType.
        initData();
        initButtons();
        setRoostDeviceName();
        setImage();
        sendAnalyticsData();
    }

    private void sendAnalyticsData() {
        // Stays empty when the fragment was created without arguments.
        String installationStep = "";
        if (getArguments() != null) {
            installationStep = getArguments().getString(currentInstallationStepKey);
        }
        if (getActivity() instanceof BaseActivity) {
            // For example, "roost.water" sends the water failure event, while "roost.garage" and
            // every other type send the garage failure event.
            if (deviceInstallType.equals("roost.water")) {
                ((BaseActivity) getActivity()).analyticsManager.sendEvent("roost_water_sensor_installation_failure", installationStep);
            } else if (deviceInstallType.equals("roost.garage")) {
                ((BaseActivity) getActivity()).analyticsManager.sendEvent("roost_garage_sensor_installation_failure", installationStep);
            } else
                ((BaseActivity) getActivity()).analyticsManager.sendEvent("roost_garage_sensor_installation_failure", installationStep);
        }
    }

    private void initData() {
        if (getActivity() instanceof RoostDeviceInstallActivity) {
            deviceInstallType = ((RoostDeviceInstallActivity) getActivity()).getRoostType();
        }
    }

    private void initButtons() {
        tryAgain.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Hands retry to the host; the null check makes a click after detach do nothing.
                if (getActivity() != null) {
                    ((RoostDeviceInstallActivity) getActivity()).tryAgainFragment();
                }
            }
        });
        cancel.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Hands cancellation to the host in the same way as tryAgain.
                if (getActivity() != null) {
                    ((RoostDeviceInstallActivity) getActivity()).cancelFragment();
                }
            }
        });
    }

    private void setRoostDeviceName() {
        // One format string is used for every type, and only the inserted device name changes:
        // "roost.water" gives the flood sensor name, "roost.battery.smoke" the smart battery name,
        // and anything else the garage sensor name.
        if (deviceInstallType.equals("roost.water")) {
            message.setText(String.format(getString(R.string.roost_flood_sensor_install_error_text), getString(R.string.roost_device_flood_sensor_name)));
        } else if (deviceInstallType.equals("roost.battery.smoke")) {
            message.setText(String.format(getString(R.string.roost_flood_sensor_install_error_text), getString(R.string.roost_device_smart_battery_name)));
        } else {
            message.setText(String.format(getString(R.string.roost_flood_sensor_install_error_text), getString(R.string.roost_device_garage_sensor_name)));
        }
    }

    private void setImage() {
        // Uses the same three-way choice as setRoostDeviceName, so the picture always matches the
        // device named in the message.
        if (deviceInstallType.equals("roost.water")) {
            deviceImage.setImageResource(R.drawable.roost_flood_interrupted);
        } else if (deviceInstallType.equals("roost.battery.smoke")) {
            deviceImage.setImageResource(R.drawable.roost_battery_interrupted);
        } else {
            deviceImage.setImageResource(R.drawable.roost_garage_interrupted);
        }
    }
}
