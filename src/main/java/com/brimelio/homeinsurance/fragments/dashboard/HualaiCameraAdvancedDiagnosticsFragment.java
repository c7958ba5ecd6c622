/*
 * Displays four read-only camera details: MAC address, network, IP address and firmware version.
 * newInstance stores the strings in the arguments Bundle under the private keys, and initViews
 * reads them back once the fragment is ready. Because the values live in the arguments, they are
 * still there when the fragment is recreated.
 */
package com.brimelio.homeinsurance.fragments.dashboard;

import android.os.Bundle;

import butterknife.BindView;

import com.brimelio.homeinsurance.fragments.BaseFragment;

import uk.co.elnero.android.core_android.ui.CustomTextView;
import uk.co.elnero.retail.android.R;

public class HualaiCameraAdvancedDiagnosticsFragment extends BaseFragment {

  public static final String TAG = HualaiCameraAdvancedDiagnosticsFragment.class.getSimpleName();
  /**
   * newInstance and initViews share these keys, so changing a key in only one place leaves that
   * view unset.
   */
  private static final String CAMERA_MAC = "camera_mac";
  private static final String CAMERA_NETWORK = "camera_network";
  private static final String CAMERA_IP = "camera_ip";
  private static final String CAMERA_FIRMWARE_VERSION = "camera_firmware_version";

  @BindView(R.id.camera_mac_address_value) CustomTextView macAddress;
  @BindView(R.id.camera_network_value) CustomTextView network;
  @BindView(R.id.camera_ip_address_value) CustomTextView ipAddress;
  @BindView(R.id.camera_firmware_version_value) CustomTextView firmwareVersion;

  /**
   * Any argument may be null. putString stores the null, and the matching view is then not
   * written.
   */
  public static HualaiCameraAdvancedDiagnosticsFragment newInstance(
      String cameraMacAddress, String cameraNetwork, String cameraIp, String cameraFirmwareVersion) {
    Bundle bundle = new Bundle();
    bundle.putString(CAMERA_MAC, cameraMacAddress);
    bundle.putString(CAMERA_NETWORK, cameraNetwork);
    bundle.putString(CAMERA_IP, cameraIp);
    bundle.putString(CAMERA_FIRMWARE_VERSION, cameraFirmwareVersion);

    HualaiCameraAdvancedDiagnosticsFragment fragment = new HualaiCameraAdvancedDiagnosticsFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override protected int getLayout() {
    return R.layout.fragment_hualai_camera_advanced_diagnostics;
  }

  @Override protected void onFragmentReady() {
    initViews();
  }

  private void initViews() {
    // Each value is checked for null before use, so a missing value leaves whatever text the
    // layout gives that view instead of clearing it. For example, newInstance(mac, null, ip, fw)
    // sets three views and leaves network as laid out.
    if (getArguments() != null) {
      if (getArguments().getString(CAMERA_MAC) != null) {
        macAddress.setText(getArguments().getString(CAMERA_MAC));
      }

      if (getArguments().getString(CAMERA_NETWORK) != null) {
        network.setText(getArguments().getString(CAMERA_NETWORK));
      }

      if (getArguments().getString(CAMERA_IP) != null) {
        ipAddress.setText(getArguments().getString(CAMERA_IP));
      }

      if (getArguments().getString(CAMERA_FIRMWARE_VERSION) != null) {
        firmwareVersion.setText(getArguments().getString(CAMERA_FIRMWARE_VERSION));
      }
    }
  }
}
