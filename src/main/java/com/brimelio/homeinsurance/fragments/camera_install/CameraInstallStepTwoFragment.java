/*
 * Collects the Wi‑Fi name and password for the camera and hands them to the activity's listener.
 * When ready it marks the installation as started, masks the password field, wires its listeners,
 * focuses the password field with the keyboard shown, and sets the DRAVOMEX test code. Each resume
 * checks location permission: once it is granted, the current SSID is read into the name field; a
 * near-instant denial offers the app settings page instead. The connect button or the keyboard's
 * Done action sends both values to the listener and clears the password field.
 */
package com.brimelio.homeinsurance.fragments.camera_install;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.DravoMex.DRAVOMEX;
import com.brimelio.homeinsurance.activities.self_install.CameraInstallActivity;
import com.brimelio.homeinsurance.fragments.BaseFragment;
import com.brimelio.homeinsurance.helpers.SoftKeyboardHelper;
import com.jakewharton.rxbinding2.view.RxView;
import com.mikepenz.materialdrawer.util.KeyboardUtil;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.util.Calendar;

import uk.co.elnero.android.core_android.ui.materialdialog.DialogHelper;
import uk.co.elnero.android.core_data.db.prefs.PrefsHelper;
import uk.co.elnero.android.core_data.helpers.PermissionsHelper;
import uk.co.elnero.android.core_tenant.FlavorsUtils;
import uk.co.elnero.retail.android.R;

public class CameraInstallStepTwoFragment
    extends BaseFragment
    implements PermissionsHelper.PermissionsListener {
  public static final String TAG = CameraInstallStepTwoFragment.class.getSimpleName();

  @BindView(R.id.camera_install_step_two_wifi_name_input)
  MaterialEditText wifiNameInput;
  @BindView(R.id.camera_install_step_two_wifi_password_input)
  MaterialEditText wifiPasswordInput;
  @BindView(R.id.camera_install_step_two_show_password)
  ImageView showPassword;
  @BindView(R.id.camera_install_step_two_connect_button)
  TextView connectButton;

  private CameraInstallActivity.WifiDetailsListener wifiDetailsListener;

  /**
   * The current connection's SSID with its quotation marks stripped.
   */
  private String wifiName = "";
  /**
   * Time of the latest permission check in milliseconds, -1 before the first;
   * onRequestPermissionsResult measures how fast a denial came back from it.
   */
  private long permissionRequestTime = -1;
  /**
   * Lets this fragment instance show the system permission request only once; later resumes
   * without permission do nothing.
   */
  private Boolean hasShownPermissionMessage = false;

  public static CameraInstallStepTwoFragment newInstance(CameraInstallActivity.WifiDetailsListener listener) {
    Bundle args = new Bundle();
    CameraInstallStepTwoFragment fragment = new CameraInstallStepTwoFragment();
    fragment.setArguments(args);
    fragment.wifiDetailsListener = listener;
    return fragment;
  }

  @Override
  protected void onFragmentReady() {
    saveInstallationStarted();
    initViews();
    initListeners();
    initFields();
    setDRAVOMEXTestCode();
  }

  @Override
  public void onPause() {
    super.onPause();
    // initFields shows the keyboard, so it is hidden whenever the fragment pauses.
    KeyboardUtil.hideKeyboard(getActivity());
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (wifiDetailsListener != null) wifiDetailsListener = null;
  }

  @Override
  public void onResume() {
    super.onResume();
    // Runs on every resume, so coming back from the settings pages rechecks permission and reloads
    // the SSID.
    askLocationPermissionIfNeeded();
  }

  private void saveInstallationStarted() {
    PrefsHelper prefsHelper = new PrefsHelper(getActivity());
    prefsHelper.setBoolean("installation_started", true);
  }

  public void askLocationPermissionIfNeeded() {
    // The timestamp is taken on every call, including when permission is already granted.
    permissionRequestTime = Calendar.getInstance().getTimeInMillis();
    if (!PermissionsHelper.isLocationPermissionGranted(getContext())) {
      if (!hasShownPermissionMessage) {
        hasShownPermissionMessage = true;
        // The fragment is passed both as the host that asks and as the PermissionsListener.
        PermissionsHelper.askLocationPermission(this, this);
      }
    } else {
      getPhoneSSID();
    }
  }

  /**
   * Does nothing; the granted case is handled in onRequestPermissionsResult, which loads the SSID.
   */
  @Override
  public void granted() {

  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Results with any other request code are ignored here.
    if (requestCode == 103) {
      if (PermissionsHelper.isLocationPermissionGranted(getActivity())) {
        getPhoneSSID();
      } else {
        // a near-instant denial means the system did not show the dialog
        long elapsedMillis = Calendar.getInstance().getTimeInMillis() - permissionRequestTime;
        // For example, a denial 80 ms after the request opens the settings prompt, while one after
        // 2 s counts as the user's own choice and does nothing.
        if (elapsedMillis < 150) askAndOpenPermissionPage();
      }
    }
  }

  /**
   * On confirmation, opens this app's details page in system settings so the user can grant
   * location access there.
   */
  private void askAndOpenPermissionPage() {
    if (getActivity() != null) {
      DialogHelper.showConfirmationMessage(getActivity(),
          getString(R.string.camera_install_missing_location_permission_title),
          getString(R.string.camera_install_missing_location_permission_message),
          (dialog, which) -> {
            // The dialog callback may run after the fragment has left its activity, so the
            // activity is checked again.
            if (getActivity() != null) {
              Intent intent = new Intent();
              intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
              Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
              intent.setData(uri);
              startActivity(intent);
            }
          });
    }
  }

  private void initViews() {
    wifiPasswordInput.setTransformationMethod(new PasswordTransformationMethod());
    showPassword.setImageResource(R.drawable.password_hide);

    wifiPasswordInput.setOnEditorActionListener((view, i, keyEvent) -> {
      // Only Done with a non-empty password submits; returning false leaves the event unconsumed
      // so the default editor handling still runs.
      if (!wifiPasswordInput.getText().toString().isEmpty() && i == EditorInfo.IME_ACTION_DONE) {
        saveWifiData();
      }
      return false;
    });
  }

  /**
   * The name is read from the editable field, so a user's edit overrides the SSID filled in
   * automatically.
   */
  private void saveWifiData() {
    // A fragment restored by the system has no listener, and the tap is ignored.
    if (wifiDetailsListener == null) return;
    wifiDetailsListener.onWifiDetailsEntered(wifiNameInput.getText().toString(),
        wifiPasswordInput.getText().toString());
    // Clearing the field fires the TextWatcher in initFields, which disables the connect button.
    wifiPasswordInput.setText("");
  }

  private void initListeners() {
    connectButton.setOnClickListener(view -> {
      saveWifiData();
    });

    compositeDisposable.add(RxView.clicks(showPassword).subscribe(aVoid -> {
      // A null transformation means the password is visible, so the click masks it again;
      // otherwise it unmasks it, and both branches put the cursor back at the end.
      if (wifiPasswordInput.getTransformationMethod() == null) {
        wifiPasswordInput.setTransformationMethod(new PasswordTransformationMethod());
        wifiPasswordInput.setSelection(wifiPasswordInput.getText().length());
        showPassword.setImageResource(R.drawable.password_hide);
      } else {
        wifiPasswordInput.setTransformationMethod(null);
        wifiPasswordInput.setSelection(wifiPasswordInput.getText().length());
        showPassword.setImageResource(R.drawable.password_show);
      }
    }, Throwable::printStackTrace));
  }

  private void getPhoneSSID() {
    if (getActivity() != null && isAdded()) {

      // When isOreoOnePlus() is true and location services are off, the user is offered the
      // location settings and the SSID is not read; the deny button does nothing.
      if (PermissionsHelper.isOreoOnePlus()
          && !PermissionsHelper.checkLocationEnable(getContext())) {
        DialogHelper.showConfirmationMessage(getContext(),
            getString(R.string.camera_install_missing_location_enable_title),
            getString(R.string.camera_install_missing_location_enable_message),
            getString(R.string.camera_install_missing_location_enable_confirm),
            getString(R.string.camera_install_missing_location_enable_deny), (dialog, which) -> {
              startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
            }, (dialog, which) -> {
            });
        return;
      }

      WifiManager wifiMgr =
          (WifiManager) getActivity().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
      if (null != wifiMgr) {
        WifiInfo wifiInfo = wifiMgr.getConnectionInfo();
        // getSSID returns the name in quotation marks, for example "\"Home\"", which becomes Home
        // here.
        wifiName = wifiInfo.getSSID().replaceAll("\"", "");

        // The text is set through post, so it runs on the field's message queue.
        wifiNameInput.post(() -> {
          // an unknown SSID while on mobile data leaves the field empty
          if (wifiName.contains("unknown ssid") && userConnectedToMobileInternet()) {
            wifiNameInput.setText("");
          } else {
            wifiNameInput.setText(wifiName);
          }
        });
      }
    }
  }

  private void initFields() {
    // The password field takes focus first and the keyboard opens on it.
    wifiPasswordInput.requestFocus();
    new SoftKeyboardHelper().show(wifiPasswordInput);
    wifiPasswordInput.addTextChangedListener(new TextWatcher() {

      @Override
      public void afterTextChanged(Editable arg0) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Keeps the connect button enabled only while the password has at least one character.
        connectButton.setEnabled(s.length() != 0);
      }
    });
  }

  private boolean userConnectedToMobileInternet() {
    ConnectivityManager connectivityManager = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
    // False when there is no connectivity service or no active network; true only when the active
    // network is of mobile type.
    return connectivityManager != null
        && connectivityManager.getActiveNetworkInfo() != null
        && connectivityManager.getActiveNetworkInfo().getType() == ConnectivityManager.TYPE_MOBILE;
  }

  @Override
  protected int getLayout() {
    return R.layout.fragment_camera_install_step_two;
  }

  private void setDRAVOMEXTestCode() {
    // Branches are tested in order and the first match sets the code: the Hedge variant, then the
    // literal string check, then the "camera_firmware_beta" feature flag, and "Official Version"
    // otherwise.
    if (FlavorsUtils.INSTANCE.isHedgeAppVariant()) {
      DRAVOMEX.setTestCode("Test Version");
    } else if ("neosRetailProduction".toLowerCase().contains("dev")) {
      DRAVOMEX.setTestCode("Test Version");
    } else if (dataManager.getDataContainer().isFeatureEnable("camera_firmware_beta")) {
      DRAVOMEX.setTestCode("Beta Version");
    } else {
      DRAVOMEX.setTestCode("Official Version");
    }
  }
}
