/*
 * Builds the step list as InstallFlowItems from setUpType and hands it to
 * SelfInstallFragmentManager, which places each step in the container through the callback set in
 * onActivityReady. Fragments move the flow forward with onNextClick and start the hub link with
 * checkPermissionsAndStartHubCommunication. HubSelfInstallManager then reports back through the
 * HubSelfInstallManagerCallback methods, which push status text, the hub's networks and the next
 * step to the UI. Each start creates a new manager. The previous manager's service is closed on a
 * restart and in onDestroy. An error goes to the current step if that step can show it; otherwise
 * a full error screen replaces the step.
 */
package com.brimelio.homeinsurance.activities.self_install;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.brimelio.homeinsurance.activities.BaseActivity;
import com.brimelio.homeinsurance.adapters.callbacks.HubSetUpPagerCallback;
import com.brimelio.homeinsurance.fragments.self_install.HubInstallFragment;
import com.brimelio.homeinsurance.fragments.self_install.IntroductionFragment;
import com.brimelio.homeinsurance.fragments.self_install.SelfInstallErrorFragment;
import com.brimelio.homeinsurance.fragments.self_install.StepConnectToMainsFragment;
import com.brimelio.homeinsurance.fragments.self_install.StepConnectionProgressFragment;
import com.brimelio.homeinsurance.fragments.self_install.StepRegisterHubFragment;
import com.brimelio.homeinsurance.fragments.self_install.StepSetWifiFragment;
import com.brimelio.homeinsurance.fragments.self_install.StepSuccessFragment;
import com.brimelio.homeinsurance.fragments.self_install.StepUpdateHubFragment;
import com.brimelio.homeinsurance.helpers.WiFiHelper;
import com.brimelio.homeinsurance.managers.self_install.HubSelfInstallManager;
import com.brimelio.homeinsurance.managers.self_install.HubSelfInstallManagerCallback;
import com.brimelio.homeinsurance.managers.self_install.SelfInstallFragmentManager;
import com.brimelio.homeinsurance.models.InstallFlowItem;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;

import rx.Subscriber;

import uk.co.elnero.android.core_data.backend.models.self_install.HubWiFiCredentials;
import uk.co.elnero.android.core_data.backend.models.self_install.wifi_credentials.SSIDData;
import uk.co.elnero.retail.android.R;

/**
 * Sets up a hub: the phone joins the hub's own Wi-Fi, reads the networks the hub sees, hands it
 * the home Wi-Fi and, for a new hub (set-up type 0), registers it with the home. Set-up type 1
 * only gives a hub new Wi-Fi credentials. Extra "hub.set.up.start_fragment" starts at that step.
 */
public class HubSetUpActivity extends BaseActivity implements HubSetUpPagerCallback, CredentialSetListener,
        HubSelfInstallManagerCallback {

    /**
     * Intent extra key. 0 (also the default when absent) installs and registers a new hub; any
     * other value only sends new Wi-Fi credentials.
     */
    public static final String SET_UP_TYPE = "hub.set.up.data";
    /**
     * Intent extra key naming the tag of the first step to show; its value is passed straight to
     * nextPageByTag.
     */
    public static final String START_FRAGMENT = "hub.set.up.start_fragment";
    private static final int LOCATION_PERMISSION_REQUEST = 1;

    /**
     * Owns the step order and the current position. It is protected so subclasses share the same
     * flow.
     */
    protected final SelfInstallFragmentManager flowManager = new SelfInstallFragmentManager();
    private HubSelfInstallManager hubSelfInstallManager;
    /**
     * Replaced when the hub reports its networks; a null report becomes an empty list.
     */
    private List<SSIDData> wiFiNetworks = new ArrayList<>();
    /**
     * Captured once in onActivityReady, so it holds the network the phone was on when the screen
     * opened.
     */
    private String currentSSID;
    protected int setUpType;

    @Override
    protected int getLayout() {
        return R.layout.activity_hub_set_up;
    }

    @Override
    protected int getFragmentContainerId() {
        return R.id.hub_set_up_fragment_container;
    }

    @Override
    protected void onActivityReady(Bundle savedInstanceState) {
        // Read before createFlow, which branches on it.
        setUpType = getIntent().getIntExtra(SET_UP_TYPE, 0);
        currentSSID = WiFiHelper.getConnectedWiFiSSID(this);
        // Every page change from the manager replaces the container content with that step's
        // fragment and tag.
        flowManager.setCallback((fragment, tag, currentItemId) -> replaceFragment(fragment, tag, false));
        // The flow must be installed before nextPageByTag so the start tag can be looked up.
        flowManager.updateFragments(createFlow());
        flowManager.nextPageByTag(getIntent().getStringExtra(START_FRAGMENT));
    }

    protected List<InstallFlowItem> createFlow() {
        List<InstallFlowItem> flow = new ArrayList<>();
        // Type 0 gives seven steps: intro, hub install, mains, connection progress, set Wi-Fi,
        // register, success. Any other type gives four: connection progress, set Wi-Fi, update,
        // success.
        if (setUpType == 0) {
            flow.add(new InstallFlowItem(IntroductionFragment.newInstance(this), IntroductionFragment.TAG));
            flow.add(new InstallFlowItem(HubInstallFragment.newInstance(this), HubInstallFragment.TAG));
            flow.add(new InstallFlowItem(StepConnectToMainsFragment.newInstance(this), StepConnectToMainsFragment.TAG));
        }
        flow.add(new InstallFlowItem(StepConnectionProgressFragment.newInstance(setUpType), StepConnectionProgressFragment.TAG, false));
        flow.add(new InstallFlowItem(StepSetWifiFragment.newInstance(this, this), StepSetWifiFragment.TAG, false));
        flow.add(setUpType == 0
                ? new InstallFlowItem(StepRegisterHubFragment.newInstance(setUpType), StepRegisterHubFragment.TAG, false)
                : new InstallFlowItem(StepUpdateHubFragment.newInstance(setUpType), StepUpdateHubFragment.TAG, false));
        flow.add(new InstallFlowItem(StepSuccessFragment.newInstance(), StepSuccessFragment.TAG, false));
        return flow;
    }

    @Override
    protected void onDestroy() {
        if (hubSelfInstallManager != null) {
            hubSelfInstallManager.closeService();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back leaves the activity on the first step, or where the manager disallows going back;
        // otherwise it moves one step back inside the flow.
        if (flowManager.getCurrentItemId() == 0 || !flowManager.isBackAllowed()) {
            super.onBackPressed();
        } else {
            flowManager.previousFragment();
        }
    }

    @Override
    public void onNextClick() {
        flowManager.nextFragment();
    }

    @Override
    public void onBackClick() {
        // A fragment's back button follows the same rule as the system back key.
        onBackPressed();
    }

    public List<SSIDData> getWiFiNetworks() {
        return wiFiNetworks;
    }

    /** The phone's Wi-Fi before it joined the hub's. */
    public String getCurrentSSID() {
        return currentSSID;
    }

    /** Finding the hub's Wi-Fi needs the location permission; the hub communication starts once it is granted. */
    public void checkPermissionsAndStartHubCommunication() {
        // Without the permission the method requests it and returns; onRequestPermissionsResult
        // resumes the flow once the user has answered.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    LOCATION_PERMISSION_REQUEST);
            return;
        }
        startHubCommunication();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults is empty when the request is interrupted. Both that case and a denial go to
        // onError instead of starting communication.
        if (requestCode == LOCATION_PERMISSION_REQUEST && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startHubCommunication();
        } else if (requestCode == LOCATION_PERMISSION_REQUEST) {
            onError(0, getString(R.string.hub_set_up_error_register_api_problem_with_response));
        }
    }

    protected void startHubCommunication() {
        // The previous manager's service is closed before a new manager is created, so a retry
        // leaves only one open.
        if (hubSelfInstallManager != null) {
            hubSelfInstallManager.closeService();
        }
        hubSelfInstallManager = new HubSelfInstallManager(this, analyticsManager, this);
        // Type 0 runs the full install; any other type only sends new credentials.
        if (setUpType == 0) {
            hubSelfInstallManager.startHubInstall();
        } else {
            hubSelfInstallManager.startNewWifiCredentials();
        }
    }

    @Override
    public void onCredentialsChooserOpened() {
    }

    @Override
    public void onCredentialsSet(String ssid, String password) {
        // Must follow startHubCommunication, which creates the manager used here. The connected
        // SSID is read afresh at this moment rather than taken from currentSSID.
        hubSelfInstallManager.sendWifiCredentials(new HubWiFiCredentials(ssid, password),
                WiFiHelper.getConnectedWiFiSSID(this));
    }

    private void showStatus(String status) {
        // The manager's callbacks are posted to the UI thread. Only the three progress steps show
        // status text; any other current step ignores it.
        runOnUiThread(() -> {
            Fragment fragment = flowManager.getCurrentFragment();
            if (fragment instanceof StepConnectionProgressFragment) {
                ((StepConnectionProgressFragment) fragment).updateTextStatus(status);
            } else if (fragment instanceof StepRegisterHubFragment) {
                ((StepRegisterHubFragment) fragment).updateTextStatus(status);
            } else if (fragment instanceof StepUpdateHubFragment) {
                ((StepUpdateHubFragment) fragment).updateTextStatus(status);
            }
        });
    }

    @Override
    public void onHubConnecting() {
        showStatus(getString(R.string.hub_set_up_step2_status_looking_for));
    }

    @Override
    public void onHubConnected(String hubName) {
        // The hub's name is shown as the status line.
        showStatus(hubName);
    }

    /** The hub's uuid comes again with onHubConfigured. */
    @Override
    public void onHubInitialized(String hubUUID) {
    }

    @Override
    public void inHubSSIDReceived(List<SSIDData> ssids) {
        runOnUiThread(() -> {
            // A null list becomes empty, then the flow jumps by tag to the Wi-Fi step, which reads
            // getWiFiNetworks.
            wiFiNetworks = ssids != null ? ssids : new ArrayList<>();
            flowManager.nextPageByTag(StepSetWifiFragment.TAG);
        });
    }

    @Override
    public void onCredentialsSent() {
        // Once the hub accepts the credentials, the flow moves one step on: register for type 0,
        // update for any other type.
        runOnUiThread(flowManager::nextFragment);
    }

    @Override
    public void onHubConfigured(String hubUUID) {
        // A credential update ends here with no server registration and goes straight to the
        // success step.
        if (setUpType != 0) {
            runOnUiThread(() -> flowManager.nextPageByTag(StepSuccessFragment.TAG));
            return;
        }
        // A new hub is registered under the current home's id. A successful response jumps to the
        // success step.
        subscriptions.add(apiClient.addNewHub(dataManager.getDataBaseManager().getCurrentHome().getId(), hubUUID)
                .subscribe(new Subscriber<Response<ResponseBody>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        FirebaseCrashlytics.getInstance().recordException(e);
                        // The call is qualified because the Subscriber has its own
                        // onError(Throwable); this reaches the activity's onError(int, String).
                        HubSetUpActivity.this.onError(0, getString(R.string.hub_set_up_error_register_api_problem_with_response));
                    }

                    @Override
                    public void onNext(Response<ResponseBody> response) {
                        flowManager.nextPageByTag(StepSuccessFragment.TAG);
                    }
                }));
    }

    @Override
    public void onHubNotReady() {
        onError(0, getString(R.string.hub_set_up_error_register_api_problem_with_response));
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        // The error goes to whichever progress step is showing, so it can be shown in place. From
        // any other step, a full error screen carrying the message and set-up type replaces it.
        runOnUiThread(() -> {
            Fragment fragment = flowManager.getCurrentFragment();
            if (fragment instanceof StepConnectionProgressFragment) {
                ((StepConnectionProgressFragment) fragment).onError(errorCode, errorMessage);
            } else if (fragment instanceof StepRegisterHubFragment) {
                ((StepRegisterHubFragment) fragment).onError(errorCode, errorMessage);
            } else if (fragment instanceof StepUpdateHubFragment) {
                ((StepUpdateHubFragment) fragment).onError(errorCode, errorMessage);
            } else {
                replaceFragment(SelfInstallErrorFragment.newInstance(errorMessage, setUpType),
                        SelfInstallErrorFragment.TAG, false);
            }
        });
    }
}
