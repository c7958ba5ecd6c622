/*
 * Error screen for the device install when there is an internet problem. When shown, it logs an
 * analytics event. Its two buttons hand control back to the host activity, either to cancel or to
 * try again. The analytics call only needs a BaseActivity host, while both button handlers cast
 * the host to RoostDeviceInstallActivity.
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

public class RoostDeviceNoInternetFragment extends BaseFragment {

    public static String TAG = RoostDeviceNoInternetFragment.class.getSimpleName();

    public static RoostDeviceNoInternetFragment newInstance() {
        return new RoostDeviceNoInternetFragment();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_roost_no_internet;
    }

    @BindView(R.id.roost_no_internet_cancel)
    TextView cancel;

    @BindView(R.id.roost_no_internet_try_again)
    TextView tryAgain;

    @Override
    protected void onFragmentReady() {
        initButtons();
        if (getActivity() instanceof BaseActivity)
            ((BaseActivity) getActivity()).analyticsManager.sendEvent("roost_device_installation_process", "Internet connection error");
    }

    private void initButtons() {
        cancel.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // The null check skips taps that arrive after the fragment is detached; what
                // cancelling does is left to the host.
                if (getActivity() != null)
                    ((RoostDeviceInstallActivity) getActivity()).cancelFragment();
            }
        });
        tryAgain.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // Retrying is handled entirely by the host's tryAgainFragment.
                if (getActivity() != null)
                    ((RoostDeviceInstallActivity) getActivity()).tryAgainFragment();
            }
        });
    }
}
