/*
 * Final install screen: when ready it records the "neos.smartcam" event with the rating and
 * auto-arming managers, updates the banner-ad setting, sends the installation-success analytics
 * event, and wires the done button to the setup callback.
 */
package com.brimelio.homeinsurance.fragments.camera_install;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.brimelio.homeinsurance.callbacks.SetupCompleteCallback;
import com.brimelio.homeinsurance.fragments.BaseFragment;

import uk.co.elnero.android.core_android.ui.CustomTextView;
import uk.co.elnero.android.core_android.ui.OnSingleClickListener;
import uk.co.elnero.retail.android.R;

public class CameraSetupCompletedFragment
    extends BaseFragment {
  public static final String TAG = CameraSetupCompletedFragment.class.getSimpleName();

  /**
   * Set only by newInstance and not saved in the arguments, so a fragment recreated by the system
   * has no callback and the button does nothing.
   */
  SetupCompleteCallback callback;

  @BindView(R.id.camera_install_setup_completed_button)
  CustomTextView setupCompleteButton;

  public static CameraSetupCompletedFragment newInstance(SetupCompleteCallback callback) {
    Bundle args = new Bundle();
    CameraSetupCompletedFragment fragment = new CameraSetupCompletedFragment();
    fragment.setArguments(args);
    fragment.callback = callback;
    return fragment;
  }

  @Override
  public void onDestroy() {
    // The callback is cleared only once the fragment itself is finished, so a view rebuilt from
    // the back stack still has it.
    if (callback != null) callback = null;
    super.onDestroy();
  }

  @Override
  protected void onFragmentReady() {
    // These registrations and the analytics event run each time the fragment becomes ready, not
    // once per installation.
    inAppRatingManager.registerEvent("neos.smartcam");
    autoArmingManager.registerEvent("neos.smartcam");
    subscriptionRepository.setBannerAdDisabledToTime();

    sendAnalyticsDataEventContainsUserData("smartcam_installation_success");

    initListeners();
  }

  private void initListeners() {
    setupCompleteButton.setOnClickListener(new OnSingleClickListener() {
      @Override
      public void onSingleClick(View v) {
        // The null check covers a callback cleared in onDestroy or never set after recreation.
        if (callback != null) callback.onSetupComplete();
      }
    });
  }

  @Override
  protected int getLayout() {
    return R.layout.fragment_camera_setup_completed;
  }
}
