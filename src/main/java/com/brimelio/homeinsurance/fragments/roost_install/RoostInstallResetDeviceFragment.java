/*
 * Reset device screen whose layout is chosen from the device type that the host activity reports.
 * It binds no views and sets no listeners. initData runs in onCreate, so the type is already set
 * when the fragment's view is created later in the lifecycle.
 */
package com.brimelio.homeinsurance.fragments.roost_install;

import android.os.Bundle;

import com.brimelio.homeinsurance.activities.self_install.RoostDeviceInstallActivity;
import com.brimelio.homeinsurance.fragments.BaseFragment;

import uk.co.elnero.retail.android.R;

public class RoostInstallResetDeviceFragment extends BaseFragment {

    public static String TAG = RoostInstallResetDeviceFragment.class.getSimpleName();

    public static RoostInstallResetDeviceFragment newInstance() {
        return new RoostInstallResetDeviceFragment();
    }

    private String deviceInstallType = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    @Override
    protected int getLayout() {
        // "roost.water" and "roost.battery.smoke" each get their own layout. Any other value,
        // including the empty default used when the host is another activity, falls back to the
        // garage sensor layout.
        if (deviceInstallType.equals("roost.water"))
            return R.layout.fragment_roost_flood_sensor_reset_device;
        else if (deviceInstallType.equals("roost.battery.smoke"))
            return R.layout.fragment_roost_smart_battery_reset_device;
        else return R.layout.fragment_roost_garage_sensor_reset_device;
    }

    @Override
    protected void onFragmentReady() {

    }

    private void initData() {
        if (getActivity() instanceof RoostDeviceInstallActivity)
            deviceInstallType = ((RoostDeviceInstallActivity) getActivity()).getRoostType();
    }
}
