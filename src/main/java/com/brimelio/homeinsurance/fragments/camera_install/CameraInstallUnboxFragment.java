/*
 * Shows the unboxing screen, whose start button moves the hosting camera install activity on to
 * step one.
 */
package com.brimelio.homeinsurance.fragments.camera_install;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.brimelio.homeinsurance.activities.self_install.CameraInstallActivity;
import com.brimelio.homeinsurance.fragments.BaseFragment;

import uk.co.elnero.android.core_android.ui.OnSingleClickListener;
import uk.co.elnero.retail.android.R;

public class CameraInstallUnboxFragment
    extends BaseFragment {
  public static final String TAG = CameraInstallUnboxFragment.class.getSimpleName();

  @BindView(R.id.camera_install_unbox_start_button)
  TextView startButton;

  public static CameraInstallUnboxFragment newInstance() {
    Bundle args = new Bundle();
    CameraInstallUnboxFragment fragment = new CameraInstallUnboxFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected void onFragmentReady() {
    initListeners();
  }

  private void initListeners() {
    startButton.setOnClickListener(new OnSingleClickListener() {
      @Override
      public void onSingleClick(View v) {
        // Tap is ignored once the fragment is detached; the host is cast to CameraInstallActivity,
        // so this screen relies on that activity.
        if (isAdded() && getActivity() != null) {
          ((CameraInstallActivity) getActivity()).showStepOne();
        }
      }
    });
  }

  @Override
  protected int getLayout() {
    return R.layout.fragment_camera_install_unbox;
  }
}
