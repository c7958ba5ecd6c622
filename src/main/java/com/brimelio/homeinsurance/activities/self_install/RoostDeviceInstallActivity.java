/*
 * Runs a device install as a chain of fragments, each shown in the same container, in place of the
 * one before. Each step's fragment moves the flow on by calling one of the public init methods.
 * Fragments record progress with setCurrentInstallationStep. initConnectErrorFragment hands that
 * label to the error screen, and tryAgainFragment resets it to "Step 1" and starts over. The flow
 * leaves in one of two ways: cancelFragment finishes the activity, and reloadActivity opens
 * DashboardActivity on a clean back stack.
 */
package com.brimelio.homeinsurance.activities.self_install;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.brimelio.homeinsurance.activities.BaseActivity;
import com.brimelio.homeinsurance.activities.dashboards.DashboardActivity;
import com.brimelio.homeinsurance.fragments.roost_install.RoostConnectDeviceFragment;
import com.brimelio.homeinsurance.fragments.roost_install.RoostDeviceConnectErrorFragment;
import com.brimelio.homeinsurance.fragments.roost_install.RoostDeviceConnectSuccessfulFragment;
import com.brimelio.homeinsurance.fragments.roost_install.RoostDeviceConnectWithWiFiFragment;
import com.brimelio.homeinsurance.fragments.roost_install.RoostDeviceConnectionProgressFragment;
import com.brimelio.homeinsurance.fragments.roost_install.RoostDeviceInstallStepOneFragment;
import com.brimelio.homeinsurance.fragments.roost_install.RoostDeviceNoInternetFragment;
import com.brimelio.homeinsurance.fragments.roost_install.RoostDeviceRoomChooserFragment;
import com.brimelio.homeinsurance.fragments.roost_install.RoostInstallResetDeviceFragment;
import com.brimelio.homeinsurance.fragments.roost_install.RoostSmartBatteryInfoFragment;

import uk.co.elnero.retail.android.R;

/**
 * Hosts the install of a Roost water, smoke or garage sensor (extra "roost.type"): join the
 * device's Wi-Fi, hand it the home Wi-Fi, wait for it to show up, then name it and pick its room.
 * The step reached so far goes with an error report.
 */
public class RoostDeviceInstallActivity extends BaseActivity {

    /**
     * Intent extra key that getRoostType reads; whoever starts this activity must put the type
     * string under it.
     */
    public static final String ROOST_TYPE = "roost.type";

    /**
     * Label of the last step a fragment reported; starts at "Step 1", so an error raised before
     * any fragment reports a step shows "Step 1".
     */
    private String currentInstallationStep = "Step 1";

    @Override
    protected int getLayout() {
        return R.layout.activity_roost_device_install;
    }

    @Override
    protected int getFragmentContainerId() {
        return R.id.roost_install_fragment_container;
    }

    @Override
    protected void onActivityReady(Bundle savedInstanceState) {
        // Only on a fresh start: after recreation the fragment manager has already restored the
        // current step, and showing step one here would throw the user back to the start.
        if (savedInstanceState == null) {
            show(RoostDeviceInstallStepOneFragment.newInstance());
        }
    }

    private void show(Fragment fragment) {
        // The tag is the fragment's simple class name, so every step type always uses the same
        // tag; the false flag goes to BaseActivity.replaceFragment unchanged.
        replaceFragment(fragment, fragment.getClass().getSimpleName(), false);
    }

    public String getRoostType() {
        String type = getIntent().getStringExtra(ROOST_TYPE);
        // A missing extra yields "" instead of null, so callers can compare the type without a
        // null check.
        return type != null ? type : "";
    }

    public void setCurrentInstallationStep(String step) {
        currentInstallationStep = step;
    }

    public void initResetDeviceFragment() {
        show(RoostInstallResetDeviceFragment.newInstance());
    }

    public void initConnectDeviceFragment() {
        show(RoostConnectDeviceFragment.newInstance());
    }

    public void initConnectDeviceWithWifiFragment(String deviceId) {
        show(RoostDeviceConnectWithWiFiFragment.newInstance(deviceId));
    }

    public void initConnectProgressFragment() {
        show(RoostDeviceConnectionProgressFragment.newInstance());
    }

    public void initConnectSuccessFragment(String roomName) {
        show(RoostDeviceConnectSuccessfulFragment.newInstance(roomName));
    }

    public void initRoostRoomChooser(String roomName) {
        show(RoostDeviceRoomChooserFragment.newInstance(roomName));
    }

    public void initRoostSmartBatteryInfoFragment() {
        show(RoostSmartBatteryInfoFragment.newInstance());
    }

    public void initConnectErrorFragment() {
        // The error screen is built with whatever label was recorded last, read at the moment the
        // error is shown.
        show(RoostDeviceConnectErrorFragment.newInstance(currentInstallationStep));
    }

    public void initNoIntenetFragment() {
        show(RoostDeviceNoInternetFragment.newInstance());
    }

    /** Starts the install again from its first step. */
    public void tryAgainFragment() {
        // Reset before showing step one, so an error in the new attempt does not report the step
        // the failed attempt had reached.
        currentInstallationStep = "Step 1";
        show(RoostDeviceInstallStepOneFragment.newInstance());
    }

    public void cancelFragment() {
        finish();
    }

    /** The device is installed: back to a dashboard that loads the home's devices again. */
    public void reloadActivity() {
        // A clean back stack means Back from the dashboard cannot return into the finished install
        // flow.
        runActivityWithCleanBackStack(DashboardActivity.class, null);
    }
}
