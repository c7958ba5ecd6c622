/*
 * Final info screen for the smart battery install. Its single finish button sends a step 10
 * analytics event and then asks the host install activity to reload.
 */
package com.brimelio.homeinsurance.fragments.roost_install;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.brimelio.homeinsurance.activities.BaseActivity;
import com.brimelio.homeinsurance.activities.self_install.RoostDeviceInstallActivity;
import com.brimelio.homeinsurance.fragments.BaseFragment;

import uk.co.elnero.android.core_android.ui.OnSingleClickListener;
import uk.co.elnero.retail.android.R;

public class RoostSmartBatteryInfoFragment extends BaseFragment {

    public static String TAG = RoostSmartBatteryInfoFragment.class.getSimpleName();

    public static RoostSmartBatteryInfoFragment newInstance() {
        return new RoostSmartBatteryInfoFragment();
    }

    @BindView(R.id.finish_button)
    TextView finishButton;

    @Override
    protected int getLayout() {
        return R.layout.fragment_roost_smart_battery_info;
    }

    @Override
    protected void onFragmentReady() {
        initButtons();
    }

    private void initButtons() {
        finishButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // The analytics call only needs a BaseActivity host, but the reload below casts
                // the host to RoostDeviceInstallActivity.
                if (getActivity() instanceof BaseActivity)
                    ((BaseActivity) getActivity()).analyticsManager.sendEvent("roost_device_installation_process", "Step_10");
                // The null check skips the reload for taps that arrive after the fragment has been
                // detached.
                if (getActivity() != null)
                    ((RoostDeviceInstallActivity) getActivity()).reloadActivity();
            }
        });
    }
}
