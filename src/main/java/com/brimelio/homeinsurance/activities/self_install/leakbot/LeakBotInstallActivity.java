package com.brimelio.homeinsurance.activities.self_install.leakbot;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import com.brimelio.homeinsurance.activities.BaseActivity;
import com.brimelio.homeinsurance.adapters.callbacks.FlowManagerCallback;
import com.brimelio.homeinsurance.adapters.callbacks.FlowManagerErrorStepCallback;
import com.brimelio.homeinsurance.backend.requests.APICallback;
import com.brimelio.homeinsurance.fragments.self_install.leakbot.LeakbotConnectToSSIDFragment;
import com.brimelio.homeinsurance.fragments.self_install.leakbot.LeakbotInstallStepConnectionErrorFragment;
import com.brimelio.homeinsurance.fragments.self_install.leakbot.LeakbotInstallStepFinalFragment;
import com.brimelio.homeinsurance.fragments.self_install.leakbot.LeakbotInstallStepInitialFragment;
import com.brimelio.homeinsurance.fragments.self_install.leakbot.LeakbotInstallStepOneActivateFragment;
import com.brimelio.homeinsurance.fragments.self_install.leakbot.LeakbotInstallStepOneConnectingFragment;
import com.brimelio.homeinsurance.fragments.self_install.leakbot.LeakbotInstallStepOneFragment;
import com.brimelio.homeinsurance.fragments.self_install.leakbot.LeakbotInstallStepOnePressFragment;
import com.brimelio.homeinsurance.fragments.self_install.leakbot.LeakbotInstallStepRegistationErrorFragment;
import com.brimelio.homeinsurance.fragments.self_install.leakbot.LeakbotInstallStepRegistationErrorFragment.LeakbotRegistrationErrorType;
import com.brimelio.homeinsurance.fragments.self_install.leakbot.LeakbotInstallStepThreeFitFragment;
import com.brimelio.homeinsurance.fragments.self_install.leakbot.LeakbotInstallStepThreeInitialFragment;
import com.brimelio.homeinsurance.fragments.self_install.leakbot.LeakbotInstallStepTwoConnectingFragment;
import com.brimelio.homeinsurance.fragments.self_install.leakbot.LeakbotInstallStepTwoSetWifiFragment;
import com.brimelio.homeinsurance.helpers.LocationHelper;
import com.brimelio.homeinsurance.managers.self_install.SelfInstallFragmentManager;
import com.brimelio.homeinsurance.managers.self_install.SelfInstallFragmentManagerCallback;
import com.brimelio.homeinsurance.models.InstallFlowItem;
import com.brimelio.homeinsurance.models.self_install.Leakbot.LeakbotNetworkListModel;
import com.brimelio.homeinsurance.models.self_install.Leakbot.LeakbotNetworksDataModel;
import com.brimelio.homeinsurance.models.self_install.Leakbot.LeakbotOnConnectResponseModel;
import com.brimelio.homeinsurance.models.self_install.Leakbot.LeakbotStatusResponseModel;
import com.isupatches.wisefy.WiseFy;
import com.isupatches.wisefy.callbacks.AddNetworkCallbacks;
import com.isupatches.wisefy.callbacks.ConnectToNetworkCallbacks;
import com.isupatches.wisefy.callbacks.RemoveNetworkCallbacks;

import io.reactivex.disposables.CompositeDisposable;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;

import retrofit2.HttpException;
import retrofit2.Response;

import rx.Completable;
import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

import uk.co.elnero.android.core_android.ui.materialdialog.DialogHelper;
import uk.co.elnero.android.core_data.backend.models.leakbot.LeakbotRegistrationResponseData;
import uk.co.elnero.android.core_data.backend.models.status.StatusPage;
import uk.co.elnero.android.core_tenant.keys.KeyUtils;
import uk.co.elnero.retail.android.R;

/**
 * Activity responsible for displaying Leakbot installation/reconnection screens
 */

public class LeakBotInstallActivity extends BaseActivity {

    /**
     * The STEP_ID values equal the positions of the steps in the automatic install list built by
     * prepareFragmentsList: intro is 0, final is 9, and the two error steps are 10 and 11.
     * updateActionBar and the navigation handlers compare them with
     * flowManager.getCurrentItemId().
     */
    public static final int STEP_ID_INTRO = 0;
    public static final int STEP_ID_ENTER_ID = 1;
    public static final int STEP_ID_ACTIVATE = 2;
    public static final int STEP_ID_PRESS = 3;
    public static final int STEP_ID_CONNECTING = 4;
    public static final int STEP_ID_LOG_INTO_WIFI = 5;
    public static final int STEP_ID_REGISTER = 6;
    public static final int STEP_ID_NEARLY_THERE = 7;
    public static final int STEP_ID_FITTING = 8;
    public static final int STEP_ID_COMPLETE = 9;

    public static final int STEP_ID_CONNECTION_ERROR = 10;
    public static final int STEP_ID_ERROR_REGISTER = 11;
    public static final int STEP_ID_ERROR_REGISTER_MANUAL = 12;
    /**
     * Intent extra that is read in onActivityReady and again in updateActionBar. When it is true,
     * the reconnection step lists are used, and those never register the device.
     */
    public static final String RECONNECTION_KEY = "reconnect_wifi";
    public static final String LEAKBOT_INSTALLATION_STARTED = "leakbot_installation_started";
    /**
     * onNextClick finishes the activity at this id. In the automatic reconnection list the final
     * fragment is the ninth item, not the tenth, so for that list the tag comparison in
     * onNextClick is the check that matches.
     */
    public static final int FINAL_STEP_ID = 9;
    /**
     * Per-attempt timeout of 20000 ms (20 s) for the device ping and for each Wi-Fi pairing
     * request.
     */
    private final long leakbotCumminicationTimeout = 20000;
    /**
     * 3000 ms. It is the pause after adding the hotspot config and before connecting, the wait
     * before each login-status check, and the back-off added before a login or login-status error
     * is reported.
     */
    private final long leakbotLoginDelay = 3000;
    /**
     * 1000 ms. It is the pause between login and the status check, and the back-off before a
     * failed non-reconnecting ping is reported. Multiplied by 3, it gives the 3000 ms timeout for
     * the status, login and login-status requests.
     */
    private final long leakbotShortDelay = 1000;
    /**
     * 100 ms delay placed in front of each device request and each hotspot connect attempt. A
     * retry resubscribes to the timer, so every attempt waits this delay again.
     */
    private final long leakbotRequestDelay = 100;
    /**
     * 60 s limit on waiting for the backend to answer after the phone leaves the hotspot;
     * disconnectFromLeakBot applies it to each attempt.
     */
    private final long leakbotDisconnectNetworkTimeout = 60000;
    /**
     * SSID of the device hotspot. isLeakBotConnected matches it as a substring of the reported
     * SSID, and connectToDefaultNetwork matches it wrapped in double quotes.
     */
    public static final String leakbotWiFiSSID = "MyLeakBot";

    /**
     * Used by the retry predicates. RxJava 1 passes 1 on the first failure, so retryCount < 3
     * allows two retries, which is three attempts in all.
     */
    private final int maxCommunicationsRetrys = 3;
    /**
     * Registered in initNetworkChangeReceiver and unregistered in clearNetworkCallback. Keeping
     * the reference lets a second run of onActivityReady replace the callback instead of adding
     * another one.
     */
    private ConnectivityManager.NetworkCallback networkCallback;
    /**
     * These codes become Throwable messages in the chains, and subscribers classify failures by
     * exact string equality. 601 to 603 come from the phone-side WiseFy steps and count as
     * connection problems. 604 to 610 come from talking to the device or from leaving its hotspot,
     * and count as communication problems.
     */
    private String ERROR_REMOVE_NETWORK = "601";
    private String ERROR_ADD_NETWORK = "602";
    private String ERROR_CONNECT_TO_NETWORK = "603";
    private String ERROR_SET_CREDENTIALS = "604";
    private String ERROR_GETTING_WIFI_NETWORKS = "605";
    private String ERROR_CHECKING_WIFI_CONNECTION = "606";
    private String ERROR_LOGIN = "607";
    private String ERROR_PING = "608";
    private String ERROR_LOGIN_STATUS = "609";
    private String ERROR_DISCONNECT_FROM_LEAKBOT = "610";


    /**
     * Passed to requestPermissions. onRequestPermissionsResult does not compare it; it reads the
     * permission state again instead.
     */
    private final int LOCATION_PERMISSION_REQUEST_CODE = 123;
    /**
     * Set in onActivityReady, so every method that uses it relies on onActivityReady having run
     * first.
     */
    private ConnectivityManager connectivityManager;
    /**
     * Bridge between the Wi-Fi step and setLeakbotWifiCredentials: onWifiCredentialsSet pushes
     * what the user typed. A PublishSubject only passes on items sent after subscription, so the
     * pairing chain must already be subscribed when the user submits.
     */
    private PublishSubject<WiFiCredentials> wifiCredentials = PublishSubject.create();
    /**
     * Emits the shared network list each time updateLeakBotWiFiNetworks changes it. Subscribers
     * receive the same mutable list object every time.
     */
    private PublishSubject<List<LeakbotNetworksDataModel>> leakbotNetworkDataPublisher = PublishSubject.create();

    /**
     * Holds the current step list and position. Every navigation and every error or success jump
     * in this class goes through it.
     */
    SelfInstallFragmentManager flowManager = new SelfInstallFragmentManager();

    /**
     * A single list object handed to each Wi-Fi step fragment and filled in place by
     * updateLeakBotWiFiNetworks. Nothing in this class clears it, so entries from earlier
     * refreshes or runs stay; duplicates are skipped by SSID.
     */
    List<LeakbotNetworksDataModel> leakbotNetworkDataModels = new ArrayList<>();

    protected CompositeDisposable compositeDisposable;
    /**
     * Device id entered in the id step. It is used both as the hotspot passphrase and as the id
     * registered against the home, and stays empty until that step calls back.
     */
    private String leakbotId = "";
    /**
     * Built lazily by getWiseFy, then dumped and nulled by cleanWiseFy, so any use after
     * clearAllData gets a new instance.
     */
    private WiseFy wisefy;
    /**
     * SSID the phone was on when installLeakBotAutomatically started, with quotes stripped.
     * updateLeakBotWiFiNetworks adds it to the offered list in Base64. Only
     * installLeakBotAutomatically sets it.
     */
    private String connectedWifi = "";
    /**
     * clearSubscriptions unsubscribes everything in this list and then replaces it with a new
     * empty list.
     */
    protected List<Subscription> leakbotSubscriptions = new ArrayList<>();
    /**
     * Created by connectToDefaultNetworkObservable and unregistered by
     * clearWiFiStateReciverIfNeeded. The field holds only the most recently created receiver.
     */
    BroadcastReceiver wifiStateBroadcastReceiver;
    /**
     * Copied from the RECONNECTION_KEY extra; it chooses between the reconnection and install step
     * lists.
     */
    private boolean isReconnectingWifi = false;
    /**
     * Set by either manual fallback and never reset in this class, so a retry from an error step
     * builds a manual list again.
     */
    private boolean isRunningManualFlow = false;
    /**
     * Passed to WiseFy, cast to int, as the connect timeout in milliseconds.
     */
    private final long longTimeout = 30000;
    /**
     * Retry limit for connectToLeakBotWifiAction. It counts the same way as
     * maxCommunicationsRetrys, so it allows three attempts.
     */
    private final int maxLeakBotFlowRetry = 3;
    /**
     * Codes and text searched for as substrings of the error message in showRegisterErrorMessage
     * to pick the registration error type.
     */
    private final int alreadyAttachedErrorCode = 1007;
    private final int wrongEnvironmentCode = 511;
    private final String invalidPhoneNumber = "Invalid phone number";
    /**
     * Last SSID for which the network callback bound the process. It stops repeated onAvailable
     * calls for the same network from binding again, and onLost empties it.
     */
    private String lastConnectedNetworkSSID = "";

    @Override
    protected int getFragmentContainerId() {
        return R.id.fragment_container;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_leakbot_install;
    }

    @Override
    protected void onDestroy() {
        // Unregisters the network callback before clearAllData, which stops the tracked
        // subscriptions, removes the hotspot config, unbinds the process and dumps WiseFy.
        clearNetworkCallback();
        clearAllData();
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Ignores requestCode and grantResults and checks the coarse location permission again. If
        // it is still denied, the manual install flow starts; if it is granted, the
        // location-services check runs next.
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED){
            startManualInstallationFlow();
        }
        else{
            checkLocationEnabled();
        }
    }

    @Override
    protected void onActivityReady(Bundle savedInstanceState) {
        // Called with a null bundle by getErrorStepCallback when the user retries, so everything
        // here must tolerate running more than once. The ConnectivityManager is fetched before any
        // step that uses it.
        connectivityManager = (ConnectivityManager) getApplicationContext().getSystemService(CONNECTIVITY_SERVICE);

        isReconnectingWifi = getIntent().getBooleanExtra(RECONNECTION_KEY, false);
        checkLocationPermission();
        initNetworkChangeReceiver();
    }

    /**
     * Lets other code observe network list updates. It emits the shared mutable list, not a copy.
     */
    public PublishSubject<List<LeakbotNetworksDataModel>> getLeakbotNetworkDataPublisher() {
        return leakbotNetworkDataPublisher;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void initNetworkChangeReceiver() {
        clearNetworkCallback();
        NetworkRequest.Builder builder = new NetworkRequest.Builder();
        builder.addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        networkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                super.onAvailable(network);
                String currentConnectedNetwork = getCurrentWifiIfAvailable();
                // Binds only when the phone is on the device hotspot, the SSID is known, and it
                // differs from the last SSID bound. Binding keeps process traffic, including
                // device API requests, on that network. Below API 23 nothing is bound.
                if (isLeakBotConnected() && !currentConnectedNetwork.isEmpty() && !currentConnectedNetwork.equalsIgnoreCase(lastConnectedNetworkSSID)) {
                    lastConnectedNetworkSSID = currentConnectedNetwork;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        connectivityManager.bindProcessToNetwork(network);
                    }
                }
            }

            @Override
            public void onLost(Network network) {
                // Clears the remembered SSID so the next onAvailable for the hotspot binds again.
                // When nothing is remembered, the lost event is ignored entirely.
                if (!lastConnectedNetworkSSID.isEmpty()) {
                    lastConnectedNetworkSSID = "";
                    super.onLost(network);
                }
            }
        };
        connectivityManager.registerNetworkCallback(builder.build(), networkCallback);
    }

    private void checkLocationPermission() {
        // Below API 23 runtime permissions do not apply, so only the location-services check
        // remains. On API 23 and above, a user without coarse location first sees an explanation
        // dialog, and declining it goes straight to the manual flow.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED){
                DialogHelper.showMessageWithTwoButtons(this,
                        getString(R.string.hub_set_up_location_enable_title),
                        getString(R.string.hub_set_up_location_enable_description),
                        (dialog, which) -> {
                            requestPermissions(new String[]{android.Manifest.permission.ACCESS_COARSE_LOCATION}, LOCATION_PERMISSION_REQUEST_CODE);
                        }, (dialog, which) -> {
                            startManualInstallationFlow();
                        });
            }
            else {
                checkLocationEnabled();
            }
        }
        else {
            checkLocationEnabled();
        }
    }

    private void checkLocationEnabled(){
        // When location services are off, the positive button opens the system location settings
        // and builds the steps at once, without waiting for the user to return. The negative
        // button switches to the manual flow. When location is on, the steps are built directly.
        if (!LocationHelper.isLocationEnabled(this)){
            DialogHelper.showMessageWithTwoButtons(
                    this,
                    getString(R.string.device_install_enable_location_title),
                    getString(R.string.device_install_enable_location_message),
                    (dialog, which) -> {
                        LocationHelper.openGPSSettings(this);
                        prepareFragments();
                    }, (dialog, which) -> {
                        startManualInstallationFlow();
                    });
        }
        else {
            prepareFragments();
        }
    }

    private void startManualInstallationFlow(){
        // Runs on the UI thread so it can be called from chain error callbacks on other threads.
        // It stops and resets the Wi-Fi state, tells the user to connect by hand, sets the manual
        // flag and rebuilds the list. Which manual list gets built still depends on
        // isReconnectingWifi.
        runOnUiThread(() -> {
            clearAllData();
            DialogHelper.showInfoMessage(this,
                    getString(R.string.leakbot_install_connect_manul_title),
                    getString(R.string.leakbot_install_connect_manul_message),
                    null
            );
            isRunningManualFlow = true;
            prepareFragments();
        });
    }

    private void startManualReconnectionFlow(){
        // Performs the same steps as startManualInstallationFlow. The reconnection form comes only
        // from isReconnectingWifi when prepareFragments builds the list.
        runOnUiThread(() -> {
            clearAllData();
            DialogHelper.showInfoMessage(this,
                    getString(R.string.leakbot_install_connect_manul_title),
                    getString(R.string.leakbot_install_connect_manul_message),
                    null
            );
            isRunningManualFlow = true;
            prepareFragments();
        });
    }

    private void prepareFragments(){
        // Sets the display callback, loads a freshly built list, reloads the flow and rebinds
        // toolbar navigation. Each call creates new fragment instances, so any state held by the
        // old fragments is lost.
        flowManager.setCallback(getFragmentManagerCallback());
        flowManager.updateFragments(prepareFragmentsList());
        flowManager.reloadFlow();
        initToolbar();
    }

    private SelfInstallFragmentManagerCallback getFragmentManagerCallback() {
        // Each fragment the manager shows is swapped into the container, and then the toolbar
        // arrow and title are updated for the new step.
        return (fragment, tag, fragmentType) -> {
            replaceFragment(fragment, tag,false);
            updateActionBar();
        };
    }

    private void updateActionBar(){
        // The arrow follows the current step's back flag, and the title is chosen by comparing
        // getCurrentItemId with the STEP_ID constants. For example, id 5 or 6 shows the step-2
        // title, ids 10 to 12 show the error title, and any other id falls to the default title
        // using the one-argument setter.
        changeActionArrowVisibility(flowManager.getCurrentFragmentData().isBackIsAllowed());
        switch (flowManager.getCurrentItemId()){
            case STEP_ID_INTRO:{
                // For the intro step, the reconnect title is chosen by reading the intent extra
                // again rather than isReconnectingWifi.
                int titleId = getIntent().getBooleanExtra(RECONNECTION_KEY, false) ? R.string.leakbot_set_up_step_toolbar_title_reconnect : R.string.leakbot_set_up_step_toolbar_title_initial;
                setToolbarTitle(getString(titleId), true);
                break;
            }
            case STEP_ID_ENTER_ID:
            case STEP_ID_ACTIVATE:
            case STEP_ID_PRESS:
            case STEP_ID_CONNECTING: {
                setToolbarTitle(getString(R.string.leakbot_set_up_step_toolbar_step_1), true);
                break;
            }
            case STEP_ID_LOG_INTO_WIFI:
            case STEP_ID_REGISTER: {
                setToolbarTitle(getString(R.string.leakbot_set_up_step_toolbar_step_2), true);
                break;
            }
            case STEP_ID_NEARLY_THERE:
            case STEP_ID_FITTING: {
                setToolbarTitle(getString(R.string.leakbot_set_up_step_toolbar_step_3), true);
                break;
            }
            case STEP_ID_COMPLETE: {
                setToolbarTitle(getString(R.string.leakbot_set_up_step_toolbar_title_final), true);
                break;
            }
            case STEP_ID_CONNECTION_ERROR:
            case STEP_ID_ERROR_REGISTER:
            case STEP_ID_ERROR_REGISTER_MANUAL: {
                setToolbarTitle(getString(R.string.general_error_title), true);
                break;
            }
            default:{
                setToolbarTitle(getString(R.string.leakbot_leak_title));
                break;
            }
        }
    }

    @Override
    public void setToolbarTitle(String title, boolean showArrow) {
        runOnUiThread(()->{
            // The arrow is hidden when showArrow is false or when the data container has no thing
            // list, whatever the step allows. The title goes into the custom toolbar TextView when
            // there is one, otherwise into the support action bar. The arrow's click listener is
            // set again on every call and steps back in the flow.
            boolean isArrowInvisible = !showArrow || dataManager.getDataContainer().getThingList() == null;
            if (toolbar != null) {
                TextView toolbarTitleTextView = toolbar.findViewById(uk.co.elnero.android.core_android.R.id.toolbar_title);
                View imageView = toolbar.findViewById(R.id.toolbar_arrow);
                if (toolbarTitleTextView != null) {
                    toolbarTitleTextView.setText(title);
                } else if (getSupportActionBar() != null) {
                    getSupportActionBar().setTitle(title);
                }
                if (imageView != null) {
                    imageView.setVisibility(isArrowInvisible ? View.GONE : View.VISIBLE);
                    imageView.setOnClickListener(view -> getFlowManagerCallback().onBackClick());
                }
            }
        });
    }

    public void refreshNetworkList(){
        // Asks the device for the networks it can see, with a 3 s timeout, and merges them into
        // the shared list. The progress indicator is hidden on success and on error. The
        // subscription is not stored, so clearSubscriptions does not stop it.
        getProgressHelper().showProgress();
        getLeakbotNetworksList()
                .timeout(3000, TimeUnit.MILLISECONDS)
                .subscribe(new Subscriber<LeakbotNetworkListModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getProgressHelper().hideProgress();
                    }

                    @Override
                    public void onNext(LeakbotNetworkListModel leakbotNetworkListModel) {
                        updateLeakBotWiFiNetworks(leakbotNetworkListModel);
                        getProgressHelper().hideProgress();
                    }
                });
    }

    /**
     * Keeps the navigation callback relevant to the current activity
     */
    private FlowManagerCallback getFlowManagerCallback(){
        // A new callback is made on each call. It keeps no state of its own and reads flowManager
        // when clicked, so separate instances behave the same.
        FlowManagerCallback flowManagerCallback = new FlowManagerCallback() {
            @Override
            public void onNextClick() {
                int currentFragmentId = flowManager.getCurrentItemId();
                // Finishes on step id 9 or on the final fragment's tag. The tag check covers lists
                // where the final step sits at a different position.
                if (currentFragmentId == FINAL_STEP_ID || LeakbotInstallStepFinalFragment.TAG.equalsIgnoreCase(flowManager.getCurrentItemTag())) {
                    finish();
                } else {
                    flowManager.nextFragment();
                }
            }

            @Override
            public void onBackClick() {
                int currentFragmentId = flowManager.getCurrentItemId();
                // Back from the first step leaves the activity; from any other step it goes back
                // one step.
                if (currentFragmentId != STEP_ID_INTRO) {
                    flowManager.previousFragment();
                } else {
                    finish();
                }
            }
        };
        return  flowManagerCallback;
    }

    /**
     * Returns lists of fragments to be presented to the user
     * @return list of corresponding InstallFlowItems
     */
    private List<InstallFlowItem> prepareFragmentsList(){
        // One callback object shared by every step in the list built below.
        FlowManagerCallback flowManagerCallback = getFlowManagerCallback();
        // There are four lists: manual or automatic, each in a reconnect or install form. Every
        // list ends with the fit step, the final step, the connection error step and the
        // registration error step, in that order. The success and error jumps count back from the
        // end (size minus 4, 2 and 1), so that order must be kept.
        if (isRunningManualFlow) {
            return isReconnectingWifi ? new ArrayList<InstallFlowItem>(){{
                add(new InstallFlowItem(LeakbotInstallStepInitialFragment.newInstance(flowManagerCallback), LeakbotInstallStepInitialFragment.TAG, true));
                add(new InstallFlowItem(LeakbotInstallStepOneActivateFragment.newInstance(flowManagerCallback), LeakbotInstallStepOneActivateFragment.TAG, true));
                add(new InstallFlowItem(LeakbotInstallStepOnePressFragment.newInstance(flowManagerCallback), LeakbotInstallStepOnePressFragment.TAG, true));
                add(new InstallFlowItem(LeakbotInstallStepOneFragment.newInstance(
                        flowManagerCallback,
                        leakbotId -> {
                            LeakBotInstallActivity.this.leakbotId = leakbotId;
                            getWiseFy().addWPA2Network(LeakBotInstallActivity.leakbotWiFiSSID, LeakBotInstallActivity.this.leakbotId);
                        }), LeakbotInstallStepOneFragment.TAG, true));

                // In the manual reconnect list, once the user reports joining the hotspot, only
                // the device's Wi-Fi credentials are changed; no registration follows.
                add(new InstallFlowItem(LeakbotConnectToSSIDFragment.newInstance(new LeakbotConnectToSSIDFragment.LeakbotConnectListener() {
                    @Override
                    public void onConnected() {
                        changeLeakBotWiFiCredentialsManually();
                    }
                }), LeakbotConnectToSSIDFragment.TAG, false));

                // Every list routes submitted credentials through onWifiCredentialsSet and gives
                // the shared leakbotNetworkDataModels list to the Wi-Fi step.
                add(new InstallFlowItem(LeakbotInstallStepTwoSetWifiFragment.newInstance(flowManagerCallback, (ssid, password) -> {
                    onWifiCredentialsSet(ssid, password);
                }, leakbotNetworkDataModels), LeakbotInstallStepTwoSetWifiFragment.TAG, false));
                add(new InstallFlowItem(LeakbotInstallStepTwoConnectingFragment.newInstance(flowManagerCallback), LeakbotInstallStepTwoConnectingFragment.TAG, false));

                add(new InstallFlowItem(LeakbotInstallStepThreeInitialFragment.newInstance(flowManagerCallback), LeakbotInstallStepThreeInitialFragment.TAG, false));
                add(new InstallFlowItem(LeakbotInstallStepThreeFitFragment.newInstance(flowManagerCallback), LeakbotInstallStepThreeFitFragment.TAG, true));
                add(new InstallFlowItem(LeakbotInstallStepFinalFragment.newInstance(flowManagerCallback), LeakbotInstallStepFinalFragment.TAG, true));

                //error steps
                add(new InstallFlowItem(LeakbotInstallStepConnectionErrorFragment.newInstance(getErrorStepCallback()), LeakbotInstallStepConnectionErrorFragment.TAG, false));
                add(new InstallFlowItem(LeakbotInstallStepRegistationErrorFragment.newInstance(getErrorStepCallback()), LeakbotInstallStepRegistationErrorFragment.TAG, false));
            }} : new ArrayList<InstallFlowItem>(){{
                add(new InstallFlowItem(LeakbotInstallStepInitialFragment.newInstance(flowManagerCallback), LeakbotInstallStepInitialFragment.TAG, true));
                add(new InstallFlowItem(LeakbotInstallStepOneActivateFragment.newInstance(flowManagerCallback), LeakbotInstallStepOneActivateFragment.TAG, true));
                add(new InstallFlowItem(LeakbotInstallStepOnePressFragment.newInstance(flowManagerCallback), LeakbotInstallStepOnePressFragment.TAG, true));
                add(new InstallFlowItem(LeakbotInstallStepOneFragment.newInstance(
                        flowManagerCallback,
                        leakbotId -> {
                            LeakBotInstallActivity.this.leakbotId = leakbotId;
                            getWiseFy().addWPA2Network(LeakBotInstallActivity.leakbotWiFiSSID, LeakBotInstallActivity.this.leakbotId);
                        }
                ), LeakbotInstallStepOneFragment.TAG, true));

                // In the manual install list, joining the hotspot leads to installLeakBotManually,
                // which sends the credentials and then registers the device.
                add(new InstallFlowItem(LeakbotConnectToSSIDFragment.newInstance(new LeakbotConnectToSSIDFragment.LeakbotConnectListener() {
                    @Override
                    public void onConnected() {
                        installLeakBotManually();
                    }
                }), LeakbotConnectToSSIDFragment.TAG, false));

                add(new InstallFlowItem(LeakbotInstallStepTwoSetWifiFragment.newInstance(flowManagerCallback, (ssid, password) -> {
                    onWifiCredentialsSet(ssid, password);
                }, leakbotNetworkDataModels), LeakbotInstallStepTwoSetWifiFragment.TAG, false));
                add(new InstallFlowItem(LeakbotInstallStepTwoConnectingFragment.newInstance(flowManagerCallback), LeakbotInstallStepTwoConnectingFragment.TAG, false));

                add(new InstallFlowItem(LeakbotInstallStepThreeInitialFragment.newInstance(flowManagerCallback), LeakbotInstallStepThreeInitialFragment.TAG, false));
                add(new InstallFlowItem(LeakbotInstallStepThreeFitFragment.newInstance(flowManagerCallback), LeakbotInstallStepThreeFitFragment.TAG, true));
                add(new InstallFlowItem(LeakbotInstallStepFinalFragment.newInstance(flowManagerCallback), LeakbotInstallStepFinalFragment.TAG, true));

                //error steps
                add(new InstallFlowItem(LeakbotInstallStepConnectionErrorFragment.newInstance(getErrorStepCallback()), LeakbotInstallStepConnectionErrorFragment.TAG, false));
                add(new InstallFlowItem(LeakbotInstallStepRegistationErrorFragment.newInstance(getErrorStepCallback()), LeakbotInstallStepRegistationErrorFragment.TAG, false));
            }};
        } else {
            // Automatic reconnect: the id step only stores the id, and the connecting step starts
            // changeLeakBotWiFiCredentialsAutomatically, which joins the hotspot itself. This list
            // has no activate step.
            if (isReconnectingWifi) {
                return new ArrayList<InstallFlowItem>() {{
                    add(new InstallFlowItem(LeakbotInstallStepInitialFragment.newInstance(flowManagerCallback), LeakbotInstallStepInitialFragment.TAG, true));
                    add(new InstallFlowItem(LeakbotInstallStepOneFragment.newInstance(
                            flowManagerCallback,
                            leakbotId -> {
                                LeakBotInstallActivity.this.leakbotId = leakbotId;
                            }
                    ), LeakbotInstallStepOneFragment.TAG, true));

                    add(new InstallFlowItem(LeakbotInstallStepOnePressFragment.newInstance(flowManagerCallback), LeakbotInstallStepOnePressFragment.TAG, true));
                    add(new InstallFlowItem(LeakbotInstallStepOneConnectingFragment.newInstance(flowManagerCallback,() -> {
                        changeLeakBotWiFiCredentialsAutomatically();
                    }), LeakbotInstallStepOneConnectingFragment.TAG, false));

                    add(new InstallFlowItem(LeakbotInstallStepTwoSetWifiFragment.newInstance(flowManagerCallback, (ssid, password) -> {
                        onWifiCredentialsSet(ssid, password);
                    }, leakbotNetworkDataModels), LeakbotInstallStepTwoSetWifiFragment.TAG, false));
                    add(new InstallFlowItem(LeakbotInstallStepTwoConnectingFragment.newInstance(flowManagerCallback), LeakbotInstallStepTwoConnectingFragment.TAG, false));

                    add(new InstallFlowItem(LeakbotInstallStepThreeInitialFragment.newInstance(flowManagerCallback), LeakbotInstallStepThreeInitialFragment.TAG, false));
                    add(new InstallFlowItem(LeakbotInstallStepThreeFitFragment.newInstance(flowManagerCallback), LeakbotInstallStepThreeFitFragment.TAG, true));
                    add(new InstallFlowItem(LeakbotInstallStepFinalFragment.newInstance(flowManagerCallback), LeakbotInstallStepFinalFragment.TAG, true));

                    //error steps
                    add(new InstallFlowItem(LeakbotInstallStepConnectionErrorFragment.newInstance(getErrorStepCallback()), LeakbotInstallStepConnectionErrorFragment.TAG, false));
                    add(new InstallFlowItem(LeakbotInstallStepRegistationErrorFragment.newInstance(getErrorStepCallback()), LeakbotInstallStepRegistationErrorFragment.TAG, false));
                }};
            }
            // Automatic install: the steps follow the STEP_ID order, and the connecting step
            // starts installLeakBotAutomatically.
            return new ArrayList<InstallFlowItem>() {{
                add(new InstallFlowItem(LeakbotInstallStepInitialFragment.newInstance(flowManagerCallback), LeakbotInstallStepInitialFragment.TAG, true));
                add(new InstallFlowItem(LeakbotInstallStepOneFragment.newInstance(
                        flowManagerCallback,
                        leakbotId -> {
                            LeakBotInstallActivity.this.leakbotId = leakbotId;
                        }
                ), LeakbotInstallStepOneFragment.TAG, true));
                add(new InstallFlowItem(LeakbotInstallStepOneActivateFragment.newInstance(flowManagerCallback), LeakbotInstallStepOneFragment.TAG, true));
                add(new InstallFlowItem(LeakbotInstallStepOnePressFragment.newInstance(flowManagerCallback), LeakbotInstallStepOnePressFragment.TAG, true));
                add(new InstallFlowItem(LeakbotInstallStepOneConnectingFragment.newInstance(flowManagerCallback,() -> {
                    installLeakBotAutomatically();
                }), LeakbotInstallStepOneConnectingFragment.TAG, false));
                add(new InstallFlowItem(LeakbotInstallStepTwoSetWifiFragment.newInstance(flowManagerCallback, (ssid, password) -> {
                    onWifiCredentialsSet(ssid, password);
                }, leakbotNetworkDataModels), LeakbotInstallStepTwoSetWifiFragment.TAG, false));
                add(new InstallFlowItem(LeakbotInstallStepTwoConnectingFragment.newInstance(flowManagerCallback), LeakbotInstallStepTwoConnectingFragment.TAG, false));

                add(new InstallFlowItem(LeakbotInstallStepThreeInitialFragment.newInstance(flowManagerCallback), LeakbotInstallStepThreeInitialFragment.TAG, false));
                add(new InstallFlowItem(LeakbotInstallStepThreeFitFragment.newInstance(flowManagerCallback), LeakbotInstallStepThreeFitFragment.TAG, true));
                add(new InstallFlowItem(LeakbotInstallStepFinalFragment.newInstance(flowManagerCallback), LeakbotInstallStepFinalFragment.TAG, true));

                //error steps
                add(new InstallFlowItem(LeakbotInstallStepConnectionErrorFragment.newInstance(getErrorStepCallback()), LeakbotInstallStepConnectionErrorFragment.TAG, false));
                add(new InstallFlowItem(LeakbotInstallStepRegistationErrorFragment.newInstance(getErrorStepCallback()), LeakbotInstallStepRegistationErrorFragment.TAG, false));
            }};
        }
    }

    private void onWifiCredentialsSet(String ssid, String password) {
        // Emits before advancing, so the waiting pairing chain receives the credentials. If
        // nothing is subscribed to the subject, the emission is dropped.
        wifiCredentials.onNext(new WiFiCredentials(ssid, password));
        flowManager.nextFragment();
    }


    private void initToolbar() {
        // Overrides the toolbar navigation click. On the intro step it performs the default back;
        // on any other step it goes back in the flow instead of leaving.
        toolbar.setNavigationOnClickListener(view -> {
            if (flowManager.getCurrentItemId() == STEP_ID_INTRO) {
                super.onBackPressed();
            } else {
                flowManager.previousFragment();
            }
        });
    }

    private void installLeakBotAutomatically(){

        // Records the current SSID before the hotspot connection replaces it. The chain then joins
        // the hotspot, sends the credentials, logs the device in, returns to the normal network
        // and registers the device. Each stage starts only after the previous one emits.
        connectedWifi = getCurrentWifiIfAvailable();
        Subscription subscription = connectToLeakBotAction()
                .flatMap(b -> setLeakBotWifiConnection())
                .flatMap(b -> addLeakbotDeviceToHomeObservable())
                .subscribe(new Subscriber<LeakbotRegistrationResponseData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        clearAllData();
                        // The message decides the outcome. A phone-side Wi-Fi failure (601 to 603)
                        // switches to the manual flow. Anything else, including an HTTP error body
                        // from registration, goes to an error step.
                        String errorMessage = getErrorMessage(e);
                        if (isLeakBotConnectionProblem(errorMessage)){
                            startManualInstallationFlow();
                        } else {
                            showLeakBotErrorMessage(errorMessage);
                        }
                    }

                    @Override
                    public void onNext(LeakbotRegistrationResponseData leakbotRegistrationResponseData) {
                        // clearAllData runs before the success screen, so the hotspot config is
                        // removed and WiseFy is reset on this path as well.
                        clearAllData();
                        onLeakbotAddedToHome();
                    }
                });
        subscriptions.add(subscription);
    }

    private String getErrorMessage(Throwable throwable) {
        // For a Retrofit HttpException, returns the raw error body text so server errors reach
        // showRegisterErrorMessage. If there is no body or reading it throws, it falls back to the
        // exception message; for the chain's own failures that message is an ERROR_* code.
        try {
            if (throwable instanceof HttpException) {
                ResponseBody body = ((HttpException) throwable).response().errorBody();

                if (body != null) {
                    return body.string();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return throwable.getMessage();
    }

    private void installLeakBotManually(){
        // Used after the user joined the hotspot by hand, so it skips connectToLeakBotAction.
        // Errors use the plain exception message without reading an HTTP error body, and always go
        // to an error step, never to the manual fallback.
        Subscription subscription = setLeakBotWifiConnection()
                .flatMap(b -> addLeakbotDeviceToHomeObservable())
                .subscribe(new Subscriber<LeakbotRegistrationResponseData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        clearAllData();
                        String errorMessage = e.getMessage();
                        showLeakBotErrorMessage(errorMessage);
                    }

                    @Override
                    public void onNext(LeakbotRegistrationResponseData leakbotRegistrationResponseData) {
                        clearAllData();
                        onLeakbotAddedToHome();
                    }
                });
        subscriptions.add(subscription);
    }

    private void changeLeakBotWiFiCredentialsAutomatically(){
        // Reconnect form of the automatic path: it joins the hotspot and updates the credentials
        // without registering. On a phone-side connection failure it starts the manual
        // reconnection flow and also shows the error step.
        Subscription subscription =
                connectToLeakBotAction()
                        .flatMap(b -> setLeakBotWifiConnection())
                        .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        clearAllData();
                        String errorMessage = e.getMessage();
                        if (isLeakBotConnectionProblem(errorMessage)){
                            startManualReconnectionFlow();
                        }
                        showLeakBotErrorMessage(errorMessage);
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        clearAllData();
                        onLeakbotAddedToHome();
                    }
                });
        subscriptions.add(subscription);
    }

    private void changeLeakBotWiFiCredentialsManually(){
        // Manual reconnect: the phone is already on the hotspot, so only the credentials, login
        // and return-to-network stages run.
        Subscription subscription =  setLeakBotWifiConnection()
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        clearAllData();
                        String errorMessage = e.getMessage();
                        showLeakBotErrorMessage(errorMessage);
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        clearAllData();
                        onLeakbotAddedToHome();
                    }
                });
        subscriptions.add(subscription);
    }

    private void showLeakBotErrorMessage(String errorMessage){
        // Wraps the raw message in parentheses for display, so "603" becomes "(603)", but
        // classifies on the unwrapped text. Connection codes and communication codes both show the
        // connection error step, with different wording; anything else shows the registration
        // error step.
        String message = String.format("(%s)", errorMessage);
        if (isLeakBotConnectionProblem(errorMessage)) {
            showConnectionErrorMessage(message);
        }
        else if (isLeakBotCommunicationProblem(errorMessage)){
            showCommunicationErrorMessage(message);
        } else {
            showRegisterErrorMessage(message);
        }
    }

    private void showConnectionErrorMessage(String message){
        if (flowManager != null) {
            // Jumps to the second-to-last item, the connection error step. It updates the text
            // only if that step is now current according to its tag.
            flowManager.setCurrentFragment(flowManager.getFragmentsSize() - 2);
            if (LeakbotInstallStepConnectionErrorFragment.TAG.equalsIgnoreCase(flowManager.getCurrentItemTag())) {
                ((LeakbotInstallStepConnectionErrorFragment) flowManager.getCurrentFragment())
                        .updateErrorMessage(
                                getString(R.string.leakbot_install_step_connection_error_body_one),
                                getString(R.string.leakbot_install_step_connection_error_body_two) + " " + message
                        );
            }
        }
    }

    private void showCommunicationErrorMessage(String message){
        if (flowManager != null){
            // Uses the same step as showConnectionErrorMessage but with registration wording. It
            // finds the fragment by tag instead of reading the current item.
            flowManager.setCurrentFragment(flowManager.getFragmentsSize() - 2);
            InstallFlowItem errorFragmentItem = flowManager.getFragmentByTag(LeakbotInstallStepConnectionErrorFragment.TAG);
            if (errorFragmentItem != null) {
                ((LeakbotInstallStepConnectionErrorFragment) errorFragmentItem.getFragmentView())
                        .updateErrorMessage(
                            getString(R.string.leakbot_install_step_registration_error_body_one),
                                getString(R.string.leakbot_install_step_registration_error_body_two) + " " + message
                        );
            }
        }
    }

    private void showRegisterErrorMessage(String message){
        if (flowManager != null){
            // Jumps to the last item and picks the error type by substring, in this order: the
            // alreadyAttachedErrorCode digits, then the wrongEnvironmentCode digits, then the
            // phone-number text, otherwise generic. The phone-number case shows a localized string
            // instead of the server text.
            flowManager.setCurrentFragment(flowManager.getFragmentsSize() - 1);
            InstallFlowItem errorFragmentItem = flowManager.getFragmentByTag(LeakbotInstallStepRegistationErrorFragment.TAG);
            if (errorFragmentItem != null) {
                LeakbotInstallStepRegistationErrorFragment errorFragment = (LeakbotInstallStepRegistationErrorFragment) errorFragmentItem.getFragmentView();

                if (message.contains(Integer.toString(alreadyAttachedErrorCode))){
                    errorFragment.setErrorType(LeakbotRegistrationErrorType.ALREADY_ATTACHED, message);
                }
                else if (message.contains(Integer.toString(wrongEnvironmentCode))){
                    errorFragment.setErrorType(LeakbotRegistrationErrorType.WRONG_ENVIRONMENT, message);
                }
                else if (message.contains(invalidPhoneNumber)){
                    errorFragment.setErrorType(LeakbotRegistrationErrorType.INVALID_PHONE_NUMBER, getString(R.string.leakbot_phone_number_error));
                } else {
                    errorFragment.setErrorType(LeakbotRegistrationErrorType.GENERIC, message);
                }
            }
        }
    }

    private boolean isLeakBotConnectionProblem(String errorMessage){
        // Uses exact equality, so a message with anything around the code, such as an HTTP error
        // text, is never treated as a connection problem.
        return ERROR_REMOVE_NETWORK.equals(errorMessage) || ERROR_ADD_NETWORK.equals(errorMessage) || ERROR_CONNECT_TO_NETWORK.equals(errorMessage);
    }

    private boolean isLeakBotCommunicationProblem(String errorMessage){
        return ERROR_SET_CREDENTIALS.equals(errorMessage) || ERROR_GETTING_WIFI_NETWORKS.equals(errorMessage)
                || ERROR_CHECKING_WIFI_CONNECTION.equals(errorMessage) || ERROR_LOGIN.equals(errorMessage)
                || ERROR_PING.equals(errorMessage) || ERROR_LOGIN_STATUS.equals(errorMessage)
                || ERROR_DISCONNECT_FROM_LEAKBOT.equals(errorMessage);
    }

    private Observable<Boolean> connectToLeakBotAction(){
        // Each step starts only when the previous one emits. The chain removes any saved hotspot
        // config, adds a fresh one with the current id as passphrase, waits 3 s, connects, binds
        // the process to Wi-Fi, and pings the device without the reconnect fallback. A failure in
        // any step ends the whole chain with that step's code.
        return removeSavedNetworkAction()
                .flatMap(b -> addLeakbotWifiAction())
                .flatMap(b -> Observable.timer(leakbotLoginDelay, TimeUnit.MILLISECONDS))
                .flatMap(b -> connectToLeakBotWifiAction())
                .flatMap(b -> bindProcessToNetwork())
                .flatMap(b -> pingDeviceLeakbotAction(false))
                ;
    }

    private Observable<Boolean> setLeakBotWifiConnection(){
        // When the network list arrives, the user is moved to the Wi-Fi step and the chain waits
        // on wifiCredentials. Once the device is paired, it is logged in and the phone leaves the
        // hotspot. The list stage must come first, because it is the stage that advances to the
        // Wi-Fi step.
        return  getLeakBotNetList()
                .flatMap(b -> setLeakbotWifiCredentials())
                .flatMap(leakbotOnConnectResponseModel -> setLeakBotLogin())
                .flatMap(b -> disconnectFromLeakBot());

    }

    private Observable<Boolean> setLeakBotLogin(){
        // The outer retry resubscribes from the ping, so one failed login-status check reruns the
        // ping, the connection check and the login. Each inner step also retries, so worst-case
        // times multiply: up to three outer attempts, each with up to three attempts per step.
        return pingDeviceLeakbotAction(true)
                .flatMap(b -> checkLeakbotWifiConnection())
                .flatMap(b -> loginLeakbotAction())
                .flatMap(b -> Observable.timer(leakbotShortDelay, TimeUnit.MILLISECONDS))
                .flatMap(b -> loginStatusLeakbotAction())
                .retry(((retryCount, error) -> {
                    if (retryCount < maxCommunicationsRetrys){
                        return true;
                    }
                    return false;
                }));
    }

    private Observable<Boolean> removeSavedNetworkAction(){
        // A missing saved config, or WiseFy reporting nothing to remove, counts as success; only a
        // removal failure or a WiseFy failure gives 601. andThen turns the completion into a
        // single TRUE for the flatMap chain.
        return Completable.create(subscriber -> {
            if (getWiseFy().getSavedNetwork(leakbotWiFiSSID) != null) {
                getWiseFy().removeNetwork(leakbotWiFiSSID, new RemoveNetworkCallbacks() {
                    @Override
                    public void failureRemovingNetwork() {
                        subscriber.onError(new Throwable(ERROR_REMOVE_NETWORK));
                    }

                    @Override
                    public void networkNotFoundToRemove() {
                        subscriber.onCompleted();
                    }

                    @Override
                    public void networkRemoved() {
                        subscriber.onCompleted();
                    }


                    @Override
                    public void wisefyFailure(int reason) {
                        subscriber.onError(new Throwable(ERROR_REMOVE_NETWORK));
                    }
                });
            } else {
                subscriber.onCompleted();
            }
        }).andThen(Observable.just(Boolean.TRUE));
    }

    private Observable<Boolean> addLeakbotWifiAction(){
        return Completable.create(subscriber -> {
            // Adds the hotspot as a WPA2 network with leakbotId as passphrase. Any add failure or
            // WiseFy failure gives 602.
            getWiseFy().addWPA2Network(leakbotWiFiSSID, leakbotId, new AddNetworkCallbacks() {
                @Override
                public void failureAddingNetwork(int i) {
                    subscriber.onError(new Throwable(ERROR_ADD_NETWORK));
                }

                @Override
                public void wisefyFailure(int i) {
                    subscriber.onError(new Throwable(ERROR_ADD_NETWORK));
                }

                @Override
                public void networkAdded(int i, WifiConfiguration wifiConfiguration) {
                    subscriber.onCompleted();
                }
            });
        }).andThen(Observable.just(Boolean.TRUE));
    }

    private Observable<Boolean> connectToLeakBotWifiAction(){
        // Each attempt waits 100 ms and then asks WiseFy to connect with a 30 s limit. A reported
        // connection counts only if the current SSID contains the hotspot name; otherwise the
        // result is 603. Up to three attempts are made, and because the timer is inside the retry,
        // each attempt waits again.
        return Observable.timer(leakbotRequestDelay, TimeUnit.MILLISECONDS)
                .flatMap(l ->
                Completable.create(subscriber -> {
                    getWiseFy().connectToNetwork(leakbotWiFiSSID, (int) longTimeout, new ConnectToNetworkCallbacks() {
                        @Override
                        public void connectedToNetwork() {
                            if (isLeakBotConnected()) {
                                subscriber.onCompleted();
                            } else {
                                subscriber.onError(new Throwable(ERROR_CONNECT_TO_NETWORK));
                            }
                        }

                        @Override
                        public void failureConnectingToNetwork() {
                            subscriber.onError(new Throwable(ERROR_CONNECT_TO_NETWORK));
                        }

                        @Override
                        public void networkNotFoundToConnectTo() {
                            subscriber.onError(new Throwable(ERROR_CONNECT_TO_NETWORK));
                        }

                        @Override
                        public void wisefyFailure(int i) {
                            subscriber.onError(new Throwable(ERROR_CONNECT_TO_NETWORK));
                        }
                    });
                }).andThen(Observable.just(Boolean.TRUE)))
                .retry(((retryCount, error) -> {
                    if (retryCount < maxLeakBotFlowRetry){
                        return true;
                    }
                    return false;
                }));

    }

    private boolean isLeakBotConnected(){
        // The reported SSID may be wrapped in quotes, so a substring test is used. Any SSID that
        // contains the hotspot name matches.
        String ssid = ((WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE)).getConnectionInfo().getSSID();
        return ssid.contains(leakbotWiFiSSID);
    }

    private String getCurrentWifiIfAvailable(){
        // Returns the SSID with quotes removed. It returns an empty string when the Wi-Fi service
        // or connection info is missing, or when the reported frequency is 3000 MHz or higher.
        final WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager != null){
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            if (wifiInfo != null){
                if (wifiInfo.getFrequency() < 3000){
                    String wiFiName = wifiInfo.getSSID();
                    if (wiFiName != null){
                        return wiFiName.replaceAll("\"", "");
                    }
                }
            }
        }
        return "";

    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private Observable<Boolean> bindProcessToNetwork() {
        // Requests a Wi-Fi network. When one becomes available, it clears any earlier binding,
        // binds the process to that network and unregisters the request callback before
        // completing. It has no timeout of its own. Below API 23 it completes at once.
        return Completable.create(subscriber -> {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                NetworkRequest.Builder builder = new NetworkRequest.Builder();
                builder.addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
                connectivityManager.requestNetwork(builder.build(), new ConnectivityManager.NetworkCallback() {
                    @Override
                    public void onAvailable(Network network) {
                        super.onAvailable(network);
                        connectivityManager.bindProcessToNetwork(null);
                        connectivityManager.bindProcessToNetwork(network);
                        connectivityManager.unregisterNetworkCallback(this);
                        subscriber.onCompleted();
                    }
                });
            } else {
                subscriber.onCompleted();
            }
        }).andThen(Observable.just(Boolean.TRUE));
    }

    private Observable<Boolean> getLeakBotNetList(){
        // retry sits before timeout, so all three attempts share a single 3 s limit. A non-empty
        // list advances the flow to the Wi-Fi step; an empty or missing list, a timeout or a
        // request error all become 605.
        return getLeakbotNetworksList()
                .retry(((retryCount, error) -> {
                    if (retryCount < maxCommunicationsRetrys){
                        return true;
                    }
                    return false;
                }))
                .timeout(3000, TimeUnit.MILLISECONDS)
                .flatMap(leakbotNetworkListModel -> {
                    if (leakbotNetworkListModel != null && leakbotNetworkListModel.getLeakbotNetworks() != null && !leakbotNetworkListModel.getLeakbotNetworks().isEmpty()){
                        onWifiListObtainedFromLeakbot(leakbotNetworkListModel);
                        return Observable.just(Boolean.TRUE);
                    } else {
                        return Observable.error(new Throwable(ERROR_GETTING_WIFI_NETWORKS));
                    }
                })
                .onErrorResumeNext(throwable ->  Observable.error(new Throwable(ERROR_GETTING_WIFI_NETWORKS)))
                ;
    }

    private void onWifiListObtainedFromLeakbot(LeakbotNetworkListModel leakbotNetworkListModel){
        // Runs on the UI thread because it moves the flow. The list is merged before the step
        // changes.
        runOnUiThread(() -> {
            updateLeakBotWiFiNetworks(leakbotNetworkListModel);
            flowManager.nextFragment();
        });
    }

    private void updateLeakBotWiFiNetworks(LeakbotNetworkListModel leakbotNetworkListModel){
        // Adds the networks the device reported, skipping null entries, the hotspot itself and
        // SSIDs already present. It then appends the phone's previous SSID, Base64-encoded as
        // UTF-8 with no line wrap, unless that is already present; for example, "Home" is added as
        // "SG9tZQ==". The duplicate check compares against that encoded form. Finally it emits the
        // list.
        for (LeakbotNetworksDataModel leakbotNetworksDataModel: leakbotNetworkListModel.getLeakbotNetworks()){
            if (leakbotNetworksDataModel != null && leakbotNetworksDataModel.getSsid() != null && !leakbotNetworksDataModel.getSsid().equalsIgnoreCase(leakbotWiFiSSID) && !isWiFiListContains(leakbotNetworksDataModel.getSsid())) {
                leakbotNetworkDataModels.add(leakbotNetworksDataModel);
            }
        }

        if (connectedWifi != null && !connectedWifi.isEmpty()) {
            String base64EncodedSSID = Base64.encodeToString(connectedWifi.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
            if (!isWiFiListContains(base64EncodedSSID)) {
                leakbotNetworkDataModels.add(new LeakbotNetworksDataModel(base64EncodedSSID));
            }
        }
        leakbotNetworkDataPublisher.onNext(leakbotNetworkDataModels);
    }

    private boolean isWiFiListContains(String ssid){
        for(LeakbotNetworksDataModel leakbotNetworksDataModel: leakbotNetworkDataModels) {
            // Exact, case-sensitive comparison, unlike the case-insensitive hotspot exclusion
            // above.
            if(leakbotNetworksDataModel.getSsid().equals(ssid)) {
                return true;
            }
        }
        return false;
    }

    private void connectToDefaultNetwork (){
        // Unbinds the process first so traffic leaves the hotspot. It then disables and removes
        // every saved config whose quoted SSID equals the hotspot name, saves the configuration,
        // removes the hotspot once more through WiseFy, and asks Wi-Fi to reconnect so the phone
        // can return to another saved network.
        final WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            connectivityManager.bindProcessToNetwork(null);
        }
        for (WifiConfiguration i : wifiManager.getConfiguredNetworks()) {
            String ssis = i.SSID;
            if (ssis != null && ssis.equals("\"" + LeakBotInstallActivity.leakbotWiFiSSID + "\"")) {
                wifiManager.disableNetwork(i.networkId);
                wifiManager.removeNetwork(i.networkId);
            }
        }
        wifiManager.saveConfiguration();
        //Just in case and nothing ellse is working remove lb wifi
        clearLeakbotNetwork();
        wifiManager.reconnect();
    }

    private void onLeakbotAddedToHome(){
        // Hides progress, shows the completion dialog, then jumps to the fourth-from-last item.
        getProgressHelper().hideProgress();
        showOnLeakbotAddedDialog();
        showSuccessInstallationScreen();
    }

    private void showSuccessInstallationScreen(){
        clearAllData();
        if (flowManager != null) {
            // The fourth item from the end is the fit step in every list built here, because each
            // list ends with the fit, final and two error steps.
            flowManager.setCurrentFragment(flowManager.getFragmentsSize() - 4);
        }
    }

    private Observable<LeakbotOnConnectResponseModel> setLeakbotWifiCredentials() {
        // Waits for credentials on the subject. Each set is paired with a 20 s timeout per attempt
        // and up to three attempts, and any final failure becomes 604. The subject never
        // completes, so while this is subscribed, each new credentials submission pairs again.
        return wifiCredentials.flatMap(wifi ->
                pairLeakbotToWifi(wifi.getSSID(), wifi.getPassword())
                        .timeout(leakbotCumminicationTimeout, TimeUnit.MILLISECONDS)
                        .retry(((retryCount, error) -> {
                            if (retryCount < maxCommunicationsRetrys){
                                return true;
                            }
                            return false;
                        }))
                        .onErrorResumeNext(throwable -> Observable.error(new Throwable(ERROR_SET_CREDENTIALS)))
        );
    }

    private Observable<Boolean> checkLeakbotWifiConnection(){
        // After 100 ms, asks the device for its connection status with a 3 s timeout. Success
        // requires "connected" in the status; any failure becomes 606. Up to three attempts are
        // made.
        return Observable.timer(leakbotRequestDelay, TimeUnit.MILLISECONDS)
                .flatMap(l -> pingLeakbotConnection()
                        .timeout(leakbotShortDelay * 3, TimeUnit.MILLISECONDS)
                        .flatMap(leakbotStatusResponseModel -> {
                            if (leakbotStatusResponseModel.getStatus().contains("connected")) {
                                return Observable.just(Boolean.TRUE);
                            }
                            return Observable.error(new Throwable(ERROR_CHECKING_WIFI_CONNECTION));
                        })
                        .onErrorResumeNext(throwable -> Observable.error(new Throwable(ERROR_CHECKING_WIFI_CONNECTION))))
                .retry(((retryCount, error) -> {
                    if (retryCount < maxCommunicationsRetrys){
                        return true;
                    }
                    return false;
                }));
    }

    private Observable<Boolean> pingDeviceLeakbotAction(boolean needToReconnect){
        // Each attempt waits 100 ms, pings with a 20 s timeout and needs a successful HTTP status.
        // On failure with needToReconnect, the hotspot connect is retried and its TRUE stands in
        // for the ping result. Without it, the attempt pauses 1 s and then fails with 608. Up to
        // three attempts are made overall.
        return  Observable.timer(leakbotRequestDelay, TimeUnit.MILLISECONDS)
                .flatMap(l -> pingDeviceLeakbot()
                        .timeout(leakbotCumminicationTimeout, TimeUnit.MILLISECONDS)
                        .flatMap(responseBodyResponse -> {
                            if (responseBodyResponse.isSuccessful()){
                                return Observable.just(Boolean.TRUE);
                            }
                            return Observable.error(new Throwable(ERROR_PING));
                        })
                        .onErrorResumeNext(throwable -> {
                            if (needToReconnect){
                                return connectToLeakBotWifiAction();
                            } else {
                                return Observable.timer(leakbotShortDelay, TimeUnit.MILLISECONDS)
                                        .flatMap(delay -> Observable.error(new Throwable(ERROR_PING)));
                            }
                        }))
                .retry(((retryCount, error) -> {
                    if (retryCount < maxCommunicationsRetrys){
                        return true;
                    }
                    return false;
                }));
    }

    private Observable<Boolean> loginLeakbotAction(){
        // Needs "logging-in" in the reply within 3 s. A failure waits 3 s before reporting 607, so
        // one bad attempt costs up to 100 ms + 3 s + 3 s, and up to three attempts are made.
        return  Observable.timer(leakbotRequestDelay, TimeUnit.MILLISECONDS)
                .flatMap(l-> loginLeakbot()
                        .timeout(leakbotShortDelay * 3, TimeUnit.MILLISECONDS)
                        .flatMap(leakbotStatusResponseModel -> {
                            if (leakbotStatusResponseModel.getStatus().contains("logging-in")) {
                                return Observable.just(Boolean.TRUE);
                            }
                            return Observable.error(new Throwable(ERROR_LOGIN));
                        })
                        .onErrorResumeNext(throwable -> Observable.timer(leakbotLoginDelay, TimeUnit.MILLISECONDS)
                                .flatMap(delay -> Observable.error(new Throwable(ERROR_LOGIN)))))
                .retry(((retryCount, error) -> {
                    if (retryCount < maxCommunicationsRetrys){
                        return true;
                    }
                    return false;
                }));
    }

    private Observable<Boolean> loginStatusLeakbotAction(){
        // Waits 3 s before each check and needs "logged" in the reply within 3 s. A failure waits
        // another 3 s before reporting 609, so three failing attempts take about 27 s.
        return  Observable.timer(leakbotLoginDelay, TimeUnit.MILLISECONDS)
                .flatMap(l -> checkLoginStatus()
                        .timeout(leakbotShortDelay * 3, TimeUnit.MILLISECONDS)
                        .flatMap(leakbotStatusResponseModel -> {
                            if (leakbotStatusResponseModel.getStatus().contains("logged")) {
                                return Observable.just(Boolean.TRUE);
                            }
                            return Observable.error(new Throwable(ERROR_LOGIN_STATUS));
                        })
                        .onErrorResumeNext(throwable -> Observable.timer(leakbotLoginDelay, TimeUnit.MILLISECONDS)
                                .flatMap(aa -> Observable.error(new Throwable(ERROR_LOGIN_STATUS)))))
                .retry(((retryCount, error) -> {
                    if (retryCount < maxCommunicationsRetrys){
                        return true;
                    }
                    return false;
                }));
    }

    private Observable<Boolean> disconnectFromLeakBot(){
        // Each wait times out after 60 s, with up to three attempts. doOnEach unregisters the
        // receiver when the final result arrives, any failure becomes 610, and the completion is
        // turned into a single TRUE for the caller.
        return connectToDefaultNetworkObservable()
                .timeout(leakbotDisconnectNetworkTimeout, TimeUnit.MILLISECONDS)
                .retry(((retryCount, error) -> {
                    if (retryCount < maxCommunicationsRetrys){
                        return true;
                    }
                    return false;
                }))
                .doOnEach(notification -> {
                    clearWiFiStateReciverIfNeeded();
                })
                .onErrorResumeNext(throwable -> Completable.error(new Throwable(ERROR_DISCONNECT_FROM_LEAKBOT)))
                .andThen(Observable.just(Boolean.TRUE));
    }

    private void clearWiFiStateReciverIfNeeded(){
        // Unregistering a receiver that is not registered throws; the exception is swallowed here
        // so the method can be called repeatedly.
        if (wifiStateBroadcastReceiver != null) {
            try {
                unregisterReceiver(wifiStateBroadcastReceiver);
            }
            catch (Exception ignore){}
        }
    }

    // TODO: clean and move to Helper
    private Completable connectToDefaultNetworkObservable(){
        // Completes only when, after a Wi-Fi state or connectivity broadcast, the backend status
        // request succeeds. Status request errors are ignored, so the outer timeout is what ends a
        // wait that keeps failing.
        return Completable.create(subscriber -> {
            IntentFilter filters = new IntentFilter();
            filters.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
            filters.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            wifiStateBroadcastReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    apiClient.getBackendStatus(KeyUtils.INSTANCE.getBackendStatusURL(), new APICallback<StatusPage>() {

                        @Override
                        public void onSuccess(StatusPage statusPage) {
                            subscriber.onCompleted();
                        }

                        @Override
                        public void onError(int statusCode, String errorText) {

                        }
                    });
                }
            };
            // The receiver is registered before connectToDefaultNetwork runs, so the broadcasts
            // from leaving the hotspot are received.
            registerReceiver(wifiStateBroadcastReceiver, filters);
            connectToDefaultNetwork();
        });
    }

    private Observable<LeakbotRegistrationResponseData> addLeakbotDeviceToHomeObservable(){
        // Registers the id from the id step against the current home's id taken from the database
        // manager.
        return  registerLeakbot(leakbotId, dataManager.getDataBaseManager().getCurrentHome().getId());
    }

    private Observable<Response<ResponseBody>> pingDeviceLeakbot(){
        // These device and backend wrappers run the request on the IO scheduler and deliver
        // results on the Android main thread.
        return apiClient.getLeakbotApiClient().pingDeviceLeakbot()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private Observable<LeakbotNetworkListModel> getLeakbotNetworksList(){
        return apiClient.getLeakbotApiClient().getLeakbotNetList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private Observable<LeakbotOnConnectResponseModel> pairLeakbotToWifi(String ssid, String password){
        return apiClient.getLeakbotApiClient().pairLeakbotToWifi(ssid, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private Observable<LeakbotStatusResponseModel> pingLeakbotConnection() {
        return apiClient.getLeakbotApiClient().pingLeakbotConnection()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private Observable<LeakbotStatusResponseModel> loginLeakbot(){
        return apiClient.getLeakbotApiClient().loginLeakbot()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private Observable<LeakbotStatusResponseModel> checkLoginStatus(){
        return apiClient.getLeakbotApiClient().checkLoginStatus()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private Observable<LeakbotRegistrationResponseData> registerLeakbot(String leakbotId, String homeId){
        return apiClient.getLeakbotApiClient().registerLeakbot(leakbotId, homeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private FlowManagerErrorStepCallback getErrorStepCallback() {
        // Retry from an error step: resets the Wi-Fi state and reruns onActivityReady with a null
        // bundle. That repeats the permission and location checks and rebuilds the list, while
        // isRunningManualFlow keeps its current value.
        return () -> {
            clearAllData();
            onActivityReady(null);
        };
    }

    @Override
    public void changeActionArrowVisibility(boolean showArrow) {
        // Runs on the UI thread so chain callbacks on other threads can call it.
        runOnUiThread(() -> {
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(showArrow);
                getSupportActionBar().setDisplayShowHomeEnabled(showArrow);
            }
        });
    }

    private void showOnLeakbotAddedDialog(){
        DialogHelper.showInfoMessage(this,
                getString(R.string.leakbot_set_up_step_toolbar_title_final),
                getString(R.string.leakbot_setup_final_message)
        );
    }

    private WiseFy getWiseFy(){
        if (wisefy == null){
            // Built lazily with logging enabled; cleanWiseFy discards it.
            wisefy = new WiseFy.Brains(this).logging(true).getSmarts();
        }
        return wisefy;
    }

    private void clearNetworkCallback() {
        // Also nulls the field, so a second call does nothing.
        if (networkCallback != null) {
            connectivityManager.unregisterNetworkCallback(networkCallback);
            networkCallback = null;
        }
    }

    private void clearAllData(){
        // Stops the tracked subscriptions, then removes the hotspot config and unbinds, then dumps
        // WiseFy. The removal uses WiseFy, so it must run before the dump.
        clearSubscriptions();
        clearLeakbotNetwork();
        cleanWiseFy();
    }

    private void cleanWiseFy(){
        // getWiseFy builds an instance if none exists, so there is always one to dump before the
        // field is nulled.
        getWiseFy().dump();
        wisefy = null;
    }

    private void clearSubscriptions(){
        if (leakbotSubscriptions != null) {
            for (Subscription subscription : leakbotSubscriptions) {
                subscription.unsubscribe();
            }
            leakbotSubscriptions = new ArrayList<>();
        }
    }

    private void clearLeakbotNetwork (){
        // Removes the saved hotspot config and, on API 23 and above, unbinds the process so app
        // traffic goes back to the default network.
        getWiseFy().removeNetwork(leakbotWiFiSSID);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            connectivityManager.bindProcessToNetwork(null);
        }
    }
}
