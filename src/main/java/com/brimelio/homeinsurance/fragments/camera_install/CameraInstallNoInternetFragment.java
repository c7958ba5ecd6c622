/*
 * Shows the camera install's no-internet screen and wires its two buttons. Cancel finishes the
 * hosting activity. Try again re-checks connectivity, and only when a connection is found asks
 * CameraInstallActivity to hide this screen. BaseFragment supplies the view through getLayout and
 * calls onFragmentReady after the views are bound, which is where the listeners are attached.
 */
package com.brimelio.homeinsurance.fragments.camera_install;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.brimelio.homeinsurance.activities.self_install.CameraInstallActivity;
import com.brimelio.homeinsurance.fragments.BaseFragment;

import uk.co.elnero.android.core_android.ui.CustomTextView;
import uk.co.elnero.android.core_android.ui.OnSingleClickListener;
import uk.co.elnero.android.core_data.helpers.NetworkConnectionHelper;
import uk.co.elnero.retail.android.R;

public class CameraInstallNoInternetFragment extends BaseFragment {
    public static final String TAG = CameraInstallNoInternetFragment.class.getSimpleName();

    @BindView(R.id.camera_install_no_internet_cancel_button) CustomTextView cancelInstallButton;
    @BindView(R.id.camera_install_no_internet_try_again_button) CustomTextView tryAgainButton;

    public CameraInstallNoInternetFragment(){}

    /**
     * Attaches an empty argument Bundle, so getArguments returns non-null even though no values
     * are stored.
     */
    public static CameraInstallNoInternetFragment newInstance() {
        Bundle arguments = new Bundle();
        CameraInstallNoInternetFragment fragment = new CameraInstallNoInternetFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_camera_install_no_internet;
    }

    @Override
    protected void onFragmentReady() {
        initListeners();
    }

    private void initListeners() {
        cancelInstallButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // A click that arrives after the fragment is detached does nothing, because
                // getActivity would then be null.
                if (isAdded() && getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
        tryAgainButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (isAdded() && getActivity() != null) {
                    // While still offline the click has no visible effect; the screen stays and
                    // the user can press again.
                    if (NetworkConnectionHelper.checkForInternetConnection(getActivity())) {
                        ((CameraInstallActivity) getActivity()).hideNoInternetConnectionFragment();
                    }
                }
            }
        });
    }
}
