/*
 * Runs the camera install as a chain of fragments shown one at a time in the container. Each show
 * method replaces the current step through replaceFragment. The Wi-Fi name and password from step
 * two are kept in fields and handed to the QR step. Later progress comes from HualaiInstallHelper,
 * which calls onConnectionSuccessful and the show methods. Several of these wrap their work in
 * runOnUiThread so they can be called off the main thread. The camera cloud API must be
 * initialised and given the user's access token in onActivityReady before the helper starts
 * binding. The helper's handlers are stopped on the error screens and when the activity is
 * destroyed.
 */
package com.brimelio.homeinsurance.activities.self_install;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.DravoMex.CloudAPI.CloudApi;
import com.brimelio.homeinsurance.activities.BaseActivity;
import com.brimelio.homeinsurance.adapters.callbacks.CameraConnectionSuccessfulListener;
import com.brimelio.homeinsurance.fragments.camera_install.CameraInstallConnectionTimeoutFragment;
import com.brimelio.homeinsurance.fragments.camera_install.CameraInstallErrorFragment;
import com.brimelio.homeinsurance.fragments.camera_install.CameraInstallFirmwareUpdateFailedFragment;
import com.brimelio.homeinsurance.fragments.camera_install.CameraInstallFirmwareUpdateFragment;
import com.brimelio.homeinsurance.fragments.camera_install.CameraInstallIncorrectQRCodeFragment;
import com.brimelio.homeinsurance.fragments.camera_install.CameraInstallInterruptedFragment;
import com.brimelio.homeinsurance.fragments.camera_install.CameraInstallNoInternetFragment;
import com.brimelio.homeinsurance.fragments.camera_install.CameraInstallPressSetupButtonFragment;
import com.brimelio.homeinsurance.fragments.camera_install.CameraInstallStepFiveFragment;
import com.brimelio.homeinsurance.fragments.camera_install.CameraInstallStepFourFragment;
import com.brimelio.homeinsurance.fragments.camera_install.CameraInstallStepOneFragment;
import com.brimelio.homeinsurance.fragments.camera_install.CameraInstallStepThreeFragment;
import com.brimelio.homeinsurance.fragments.camera_install.CameraInstallStepTwoFragment;
import com.brimelio.homeinsurance.fragments.camera_install.CameraInstallUnboxFragment;
import com.brimelio.homeinsurance.fragments.camera_install.CameraSetupCompletedFragment;
import com.brimelio.homeinsurance.helpers.hualai.HualaiInstallHelper;

import uk.co.elnero.android.core_android.ui.materialdialog.DialogHelper;
import uk.co.elnero.android.core_data.backend.models.thing.Thing;
import uk.co.elnero.android.core_data.db.prefs.PrefsHelper;
import uk.co.elnero.retail.android.R;

/**
 * Hosts the SmartCam install flow: unbox, power up, the Wi-Fi details, the QR code the camera
 * scans, the wait for the cloud binding, naming the camera, an optional firmware update and the
 * end screen. An install left half-way (preference "installation_started") resumes at the
 * interrupted screen.
 */
public class CameraInstallActivity extends BaseActivity implements CameraConnectionSuccessfulListener {

    /** Receives the Wi-Fi name and password the camera is to join. */
    public interface WifiDetailsListener {
        void onWifiDetailsEntered(String wifiName, String wifiPassword);
    }

    /** Receives the binding token once the camera has read the QR code. */
    public interface QrCodeScannedListener {
        void onQrCodeScannedSuccess(String bindingToken);
    }

    /**
     * Created in onActivityReady and shared with the step fragments through
     * getHualaiInstallHelper. onDestroy uses it without a null check.
     */
    private HualaiInstallHelper hualaiInstallHelper;
    /**
     * Empty until step two reports back. showScanQrCodeStep passes whatever these hold, so
     * reaching the QR step without step two gives it empty strings.
     */
    private String wifiName = "";
    private String wifiPassword = "";

    @Override
    protected int getLayout() {
        return R.layout.activity_camera_install;
    }

    @Override
    protected int getFragmentContainerId() {
        return R.id.camera_install_fragment_container;
    }

    @Override
    protected void onActivityReady(Bundle savedInstanceState) {
        // The helper receives this activity for both arguments. The activity implements
        // CameraConnectionSuccessfulListener, and that callback moves the flow to naming the
        // camera.
        hualaiInstallHelper = new HualaiInstallHelper(this, this);
        // The binding calls go to the camera cloud with the user's token, as CloudApiManager sets it up.
        if (!CloudApi.instance().isInit()) {
            CloudApi.instance().init(getApplicationContext(), "com.hl.neos", "1.0.4", new Intent(), false);
        }
        CloudApi.instance().setToken(tokenRepository.getStoredToken().getAccess_token());
        // On recreation the fragment manager restores the step that was showing, so no first
        // screen is pushed over it.
        if (savedInstanceState != null) {
            return;
        }
        // When the preference is true, the flow starts at the interrupted screen instead of
        // unboxing.
        if (new PrefsHelper(this).getBoolean("installation_started", false)) {
            show(CameraInstallInterruptedFragment.newInstance());
        } else {
            showUnboxFragment();
        }
    }

    @Override
    protected void onDestroy() {
        // Both handler sets are stopped before super.onDestroy so pending helper work stops
        // calling back into this activity.
        hualaiInstallHelper.stopCameraInstallHandlers();
        hualaiInstallHelper.stopFirmwareUpdateHandlers();
        super.onDestroy();
    }

    public HualaiInstallHelper getHualaiInstallHelper() {
        return hualaiInstallHelper;
    }

    /**
     * The tag is the fragment's simple class name, which lets hideNoInternetConnectionFragment
     * find the no-internet screen by its class name.
     */
    private void show(Fragment fragment) {
        replaceFragment(fragment, fragment.getClass().getSimpleName(), false);
    }

    public void showUnboxFragment() {
        show(CameraInstallUnboxFragment.newInstance());
    }

    public void showStepOne() {
        show(CameraInstallStepOneFragment.newInstance());
    }

    public void showStepTwo() {
        // Step two's callback stores the credentials for the QR step and then moves to the
        // press-setup-button screen.
        show(CameraInstallStepTwoFragment.newInstance((name, password) -> {
            wifiName = name;
            wifiPassword = password;
            show(CameraInstallPressSetupButtonFragment.newInstance());
        }));
    }

    public void showScanQrCodeStep() {
        // The stored Wi-Fi details go into the QR step. The binding token it reports is not used
        // here; it only moves the flow to the step-four waiting screen.
        show(CameraInstallStepThreeFragment.newInstance(wifiName, wifiPassword,
                bindingToken -> show(CameraInstallStepFourFragment.newInstance())));
    }

    /** The camera is registered: name it and choose its room. */
    @Override
    public void onConnectionSuccessful(Thing thing) {
        runOnUiThread(() -> show(CameraInstallStepFiveFragment.newInstance(thing)));
    }

    public void showFirmwareUpdateAvailablePopup() {
        // The update screen appears, and the helper connects to the camera, only after the user
        // dismisses the dialog.
        runOnUiThread(() -> DialogHelper.showInfoMessage(this,
                getString(R.string.camera_settings_firmware_update_available), "", (dialog, which) -> {
                    show(CameraInstallFirmwareUpdateFragment.newInstance());
                    hualaiInstallHelper.connectCamera();
                }));
    }

    public void showSetupCompleteFragment() {
        // The completion callback reports RESULT_OK to the caller before closing.
        runOnUiThread(() -> show(CameraSetupCompletedFragment.newInstance(() -> {
            setResult(RESULT_OK);
            finish();
        })));
    }

    public void showUpdateFailedFragment() {
        runOnUiThread(() -> show(CameraInstallFirmwareUpdateFailedFragment.newInstance()));
    }

    public void showCameraInstallErrorFragment() {
        runOnUiThread(() -> {
            // The install handlers stop before the error screen appears, so no later helper
            // callback replaces it.
            hualaiInstallHelper.stopCameraInstallHandlers();
            show(CameraInstallErrorFragment.newInstance());
        });
    }

    public void showCameraInstallConnectionTimeoutFragment() {
        // Unlike the error screen, this method and the next switch fragments on the calling
        // thread, so they must be called on the main thread. Retrying here goes back to step one.
        hualaiInstallHelper.stopCameraInstallHandlers();
        show(CameraInstallConnectionTimeoutFragment.newInstance(this::showStepOne));
    }

    public void showCameraInstallIncorrectQRCodeFragment() {
        hualaiInstallHelper.stopCameraInstallHandlers();
        // Retrying goes back to the QR step, which reuses the stored Wi-Fi name and password.
        show(CameraInstallIncorrectQRCodeFragment.newInstance(this::showScanQrCodeStep));
    }

    public void hideNoInternetConnectionFragment() {
        Fragment noInternet = getSupportFragmentManager()
                .findFragmentByTag(CameraInstallNoInternetFragment.class.getSimpleName());
        // The back stack is popped only when the no-internet fragment is present, so calling this
        // at any other time leaves the current step alone.
        if (noInternet != null) {
            getSupportFragmentManager().popBackStack();
        }
    }
}
