/*
 * Drives the home dashboard screen: it shows active incidents, the camera and device list, the
 * home arming switch, user statuses, and several banners, prompts and tip overlays.
 * onFragmentReady sets up pull-to-refresh, long-lived observers on the data container, billing and
 * the subscription lookup. onResume rebuilds every list and banner through reinitializeView, then
 * asks the API client to refresh its cache, and the first result rebuilds them again. Home, thing
 * and incident observers re-run parts of that rebuild as data changes. Arming goes through one
 * lazily built state manager that calls back into the switch views. The shared state field records
 * the last known switch value, so a value the switch already shows is not sent again.
 */
package com.brimelio.homeinsurance.fragments.menu;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.brimelio.Constants;
import com.brimelio.homeinsurance.activities.BaseActivity;
import com.brimelio.homeinsurance.activities.dashboards.DashboardActivity;
import com.brimelio.homeinsurance.activities.dashboards.FinishTrialReminderActivity;
import com.brimelio.homeinsurance.activities.dashboards.HualaiCameraStreamActivity;
import com.brimelio.homeinsurance.adapters.callbacks.CameraAdapterCallback;
import com.brimelio.homeinsurance.adapters.dashboard.ActiveAlertsAdapter;
import com.brimelio.homeinsurance.adapters.dashboard.DashboardAdapter;
import com.brimelio.homeinsurance.adapters.dashboard.UsersAdapter;
import com.brimelio.homeinsurance.fragments.BaseFragment;
import com.brimelio.homeinsurance.helpers.CameraDataHelper;
import com.brimelio.homeinsurance.helpers.DateHelper;
import com.brimelio.homeinsurance.helpers.TrialHelper;
import com.brimelio.homeinsurance.helpers.comparators.ThingsUUIDComparator;
import com.brimelio.homeinsurance.managers.arm_state.AlarmOccupiedStateManager;
import com.brimelio.homeinsurance.managers.arm_state.AlarmStateChangeCallback;
import com.brimelio.homeinsurance.managers.arm_state.AlarmStateManager;
import com.brimelio.homeinsurance.managers.arm_state.StateManagerInterface;
import com.brimelio.homeinsurance.models.SubscriptionsList;
import com.brimelio.homeinsurance.ui.arming_switch.SwitchAssets;
import com.brimelio.homeinsurance.ui.arming_switch.SwitchButton;
import com.brimelio.homeinsurance.ui.arming_switch.SwitchParams;
import com.brimelio.homeinsurance.utils.PropertiesUtils;
import com.brimelio.homeinsurance.viewmodels.ActiveAlertViewModel;
import com.brimelio.homeinsurance.viewmodels.HomeOverviewViewModel;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;

import retrofit2.Response;

import rx.Observable;
import rx.SingleSubscriber;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;

import uk.co.elnero.android.core_android.extension.PositionExtensionKt;
import uk.co.elnero.android.core_android.ui.CustomTextView;
import uk.co.elnero.android.core_android.ui.OnSingleClickListener;
import uk.co.elnero.android.core_android.ui.materialdialog.DialogHelper;
import uk.co.elnero.android.core_data.backend.APIMultiRequestState;
import uk.co.elnero.android.core_data.backend.models.Incident;
import uk.co.elnero.android.core_data.backend.models.contentful.inapp_tips.IntentTipModel;
import uk.co.elnero.android.core_data.backend.models.contentful.inapp_tips.ScreenTipDirection;
import uk.co.elnero.android.core_data.backend.models.contentful.inapp_tips.TipModel;
import uk.co.elnero.android.core_data.backend.models.home.Home;
import uk.co.elnero.android.core_data.backend.models.thing.Thing;
import uk.co.elnero.android.core_data.backend.models.thing.ThingState;
import uk.co.elnero.android.core_data.db.prefs.PrefsHelper;
import uk.co.elnero.android.core_injection.modules.repositories.extensions.ContentRepositoryKt;
import uk.co.elnero.android.feature_add_device.ui.AddNewDeviceActivity;
import uk.co.elnero.android.feature_auto_arming.ui.intro.AutoArmingActivity;
import uk.co.elnero.android.feature_inapp_hints.ui.TipsOveralyActivity;
import uk.co.elnero.android.feature_subscription.billing.BillingManager;
import uk.co.elnero.android.feature_subscription.billing.SubscriptionPriceInterface;
import uk.co.elnero.retail.android.R;

/**
 * Fields bound with BindView belong to the current view, while the plain fields below keep their
 * values across view rebuilds within one fragment instance.
 */
public class DashboardFragment extends BaseFragment {

    /**
     * Public simple class name, available to other classes as an identifier for this fragment.
     */
    public static final String TAG = DashboardFragment.class.getSimpleName();
    /**
     * Category string compared with Thing.getCategory() in the thing-update observer, where a
     * match rebuilds the whole view instead of updating one adapter row;
     * getThingsVisibleToTheUsers uses the same literal directly.
     */
    private static String camerasCategory = "Cameras";

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.activeAlerts)
    RecyclerView activeAlerts;

    @BindView(R.id.homeRecyclerView)
    RecyclerView homeRecyclerView;

    @BindView(R.id.statusSwitchAlarmDescription)
    CustomTextView statusSwitchAlarmDescription;

    @BindView(R.id.statusSwitchAlarm)
    SwitchButton statusSwitchAlarm;

    @BindView(R.id.SwitchProgress)
    ProgressBar switchProgress;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.noInternetConnectionView)
    View noInternetConnectionView;

    @BindView(R.id.tv_first_cam_instructions)
    CustomTextView tv_first_cam_instructions;

    @BindView(R.id.iv_first_cam_instructions)
    ImageView iv_first_cam_instructions;

    @BindView(R.id.addNewDeviceButton)
    FloatingActionButton addNewDeviceButton;

    @BindView(R.id.geoFenceSection)
    LinearLayout geoFenceSection;

    @BindView(R.id.homeArmingSection)
    LinearLayout homeArmingSection;

    @BindView(R.id.homeAutoArmingStatusDescription)
    TextView homeAutoArmingStatusDescription;

    @BindView(R.id.homeTurnAutoArmingOnButton)
    FrameLayout homeTurnAutoArmingOnButton;

    @BindView(R.id.leakSensorInfoBanner)
    ConstraintLayout leakSensorInfoBanner;

    private BillingManager billingManager;

    private SwitchAssets switchAssets;
    private DashboardAdapter adapter;
    /**
     * Carries camera lists from initCameraData to the throttled observer set up in
     * initGetCamerasDataObserver, which starts the thumbnail fetch, so repeated rebuilds do not
     * each start a fetch.
     */
    private PublishSubject<List<Thing>> getCamerasDataSubject = PublishSubject.create();
    /**
     * Last known arming switch value: null until first reported, true when armed. The
     * checked-change listener and changeAlarmState send a new alarm state only when it differs
     * from this value, and updateSwitchView overwrites it with what the manager reports.
     */
    private Boolean state = null;
    private HomeOverviewViewModel homeOverviewViewModel;
    /**
     * Camera chosen in the adapter callback, read by openCameraStreamActivity right after it is
     * set.
     */
    private Thing clickedCamera;
    /**
     * Starts true and is false only between onResume and onPause; the tips request checks it when
     * its result arrives, so the overlay is not launched onto a paused screen.
     */
    private Boolean isPaused = true;
    /**
     * Set once per fragment instance before the sense-pack ad's remote config fetch starts, so
     * later home emissions never start a second fetch or dialog, whatever the fetch result.
     */
    private boolean isSensePackDashboardAdShowing = false;
    /**
     * Same once-per-instance guard for the in-app rating prompt, set before the dialog is shown.
     */
    private boolean isInAppRatingShowing = false;
    /**
     * Created in onFragmentReady only when a context exists; onResume and onActivityResult check
     * it for null before they read or write the tips-seen flag.
     */
    private PrefsHelper prefsHelper;

    @BindView(R.id.mainView)
    ConstraintLayout main_view;

    /**
     * Recreated by initActiveAlerts on every reinitializeView; updateActiveIncidents writes to
     * whichever instance is current at that moment.
     */
    private ActiveAlertsAdapter activeAlertsAdapter;

    @BindView(R.id.sensePopupInfoLayout)
    LinearLayout sensePopupInfoLayout;

    @BindView(R.id.sensePopupInfoButton)
    TextView sensePopupInfoButton;

    /**
     * Subscription item id read from Constants on each initBillingManager call and handed to the
     * BillingManager when it is first built.
     */
    private String skuItem;

    /**
     * Returns a fragment with an empty arguments Bundle; nothing in this class reads the
     * arguments.
     */
    public static DashboardFragment newInstance() {
        Bundle args = new Bundle();
        DashboardFragment fragment = new DashboardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_dashboard;
    }

    /**
     * Runs setup in a fixed order: the swipe listener, the data observers, billing, then the
     * subscription lookup. Each step adds its Rx subscriptions to the inherited subscriptions
     * holder.
     */
    @Override
    protected void onFragmentReady() {
        if (getContext() != null){
            prefsHelper = new PrefsHelper(getContext());
        }
        initSwipeToRefresh();
        initObservers();
        initBillingManager();
        getSubscriptionStartDate();
    }

    /**
     * Rebuilds every section from cached data first so the screen fills at once, then starts
     * refresh, whose first result rebuilds them again. Dashboard tips are requested only when the
     * seen flag is unset and the inapp_tips feature is enabled. isPaused is already false when
     * that request starts.
     */
    @Override
    public void onResume() {
        super.onResume();
        reinitializeView();
        refresh();
        isPaused = false;
        if (prefsHelper != null) {
            if (!prefsHelper.getBoolean("DASHBOARD_TIPS_SEEN", false) && dataManager.getDataContainer().isFeatureEnable("inapp_tips")) {
                getAndShowDashboardTips();
            }
        }
    }

    @Override
    public void onPause() {
        isPaused = true;
        super.onPause();
    }

    /**
     * Recreates the alert and device adapters and refreshes every section from the data manager.
     * Order matters: initData needs the adapter from initActiveAlerts, initCameraData and
     * showNoCamerasInstalledLayoutIfNeeded need the adapter from initRecyclerView, and
     * initUserStatuses and showLeakSensorInfoBannerIfNecessary read the view model that
     * initHomeOverview creates.
     */
    private void reinitializeView() {
        initActiveAlerts();
        initRecyclerView();
        initData();
        initCameraData();
        initHomeOverview();
        initUserStatuses();
        showNoCamerasInstalledLayoutIfNeeded();
        hideFabButtonIfNeeded();
        showSenseSettingsInfoPopup();
        showLeakSensorInfoBannerIfNecessary();
    }

    /**
     * Shows the add-device button on the user's own home, or on any home when the tenant setting
     * says the button must always show; otherwise the button is hidden.
     */
    @SuppressLint("RestrictedApi")
    private void hideFabButtonIfNeeded() {
        if (dataManager.isMyHome() || tenantManager.shouldAlwaysDisplayDmsButton()) {
            addNewDeviceButton.setVisibility(View.VISIBLE);
        } else {
            addNewDeviceButton.setVisibility(View.GONE);
        }
    }

    /**
     * When the home is not the user's own and the button shows only because of the tenant setting,
     * a permissions dialog appears instead of device setup. Otherwise the click goes to the
     * hosting DashboardActivity with this fragment's root view. Nothing happens under any other
     * host or when there is no view.
     */
    @OnClick(R.id.addNewDeviceButton)
    public void addNewDeviceButton() {
        if (tenantManager.shouldAlwaysDisplayDmsButton() && !dataManager.isMyHome()) {
            showInfoDialogForSecondaryUser();
        } else {
            if (getActivity() instanceof DashboardActivity) {
                if (getView() != null) {
                    ((DashboardActivity) getActivity()).newDeviceOnClick(getView());
                }
            }
        }
    }

    /**
     * Builds a dialog from the help_dialog layout and fills in its title, text and close button.
     */
    private void showInfoDialogForSecondaryUser() {
        String title = getString(R.string.user_permissions_dialog_title);
        String msg = getString(R.string.user_permissions_dialog_content);

        View subView = LayoutInflater.from(requireContext()).inflate(R.layout.help_dialog, null);
        ((TextView) subView.findViewById(R.id.settingsInfoBannerTitle)).setText(title);
        ((TextView) subView.findViewById(R.id.settingsInfoBannerText)).setText(msg);
        final AlertDialog alertDialog = new AlertDialog.Builder(requireContext())
            .setView(subView)
            .show();
        // The transparent window background leaves the inflated layout's own background as the
        // dialog's visible shape.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        Button btnClose = subView.findViewById(R.id.settingsInfoBannerButton);
        btnClose.setText(getString(R.string.people_info_button));
        btnClose.setOnClickListener(v -> {
            alertDialog.dismiss();
        });
    }

    /**
     * skuItem is refreshed on every call, but the BillingManager is built only once per fragment
     * instance; later calls return before creating another.
     */
    private void initBillingManager() {
        skuItem = Constants.getSubscriptionItem(getActivity().getApplication());
        if (billingManager != null) {
            return;
        }
        // Purchase results and price updates are not used by this screen; only
        // onBillingClientReady acts.
        billingManager = new BillingManager(getContext(), getActivity(), skuItem, new SubscriptionPriceInterface() {
            @Override
            public void getResponseCode(BillingResult billingResult, List<Purchase> purchases) {
            }

            @Override
            public void onBillingClientReady(BillingClient billingClient) {
                // Queries the store's subscription purchases once the client is ready and looks
                // only at the first entry. If that entry is auto-renewing while the subscription
                // repository reports no active subscription, its receipt is sent to the backend. A
                // null or empty list ends the check.
                if (billingClient != null) {
                    Purchase.PurchasesResult purchasesResult = billingClient.queryPurchases(BillingClient.SkuType.SUBS);
                    if (purchasesResult.getPurchasesList() == null || purchasesResult.getPurchasesList().isEmpty())
                        return;
                    Purchase latestPurchase = purchasesResult.getPurchasesList().get(0);
                    boolean isActive = latestPurchase.isAutoRenewing();
                    if (isActive && !subscriptionRepository.isSubscriptionActive()) {
                        subscribeUser(latestPurchase);
                    }
                }
            }

            @Override
            public void setSubscriptionPrice(String price) {
            }
        });
    }

    private void subscribeUser(Purchase purchase) {
        String jsonReceipt = purchase.getOriginalJson();
        // Keeps only digits, dots and commas from the displayed price, then turns commas into
        // dots; for example "€4,99" becomes "4,99" and then "4.99", and "£5.49" becomes "5.49".
        String price = billingManager.getSkuDetailsItem().getPrice().replaceAll("[^\\d.,]", "").replace(",", ".");
        String currencyCode = billingManager.getSkuDetailsItem().getPriceCurrencyCode();
        // With no subscriptions holder the receipt is not sent, though the price and currency have
        // already been read by then.
        if (subscriptions == null)
            return;

        subscriptions.add(apiClient.putSubscription(dataManager.getDataContainer().getHomeId(), jsonReceipt, price, currencyCode)
                .subscribe(new Subscriber<Response<ResponseBody>>() {
                    @Override
                    public void onError(Throwable e) {
                        // Records the failure. When the error message contains the
                        // ANOTHER_HOME_SUBSCRIBED name, that name is stored as a true preference
                        // flag, which showFinishTrialRemindView reads to hold back the trial
                        // reminder.
                        FirebaseCrashlytics.getInstance().recordException(e);
                        String anotherHomeError = BillingManager.BillingManagerErrors.ANOTHER_HOME_SUBSCRIBED.toString();
                        if (e.getLocalizedMessage().contains(anotherHomeError)) {
                            new PrefsHelper(getActivity()).setBoolean(anotherHomeError, true);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        // A completed request clears the same flag, as long as the fragment still
                        // has an activity to build preferences from.
                        if (getActivity() == null)
                            return;
                        new PrefsHelper(getActivity()).setBoolean(BillingManager.BillingManagerErrors.ANOTHER_HOME_SUBSCRIBED.toString(), false);
                    }

                    @Override
                    public void onNext(Response<ResponseBody> response) {
                    }
                })
        );
    }

    /**
     * Creates a fresh DashboardAdapter on each rebuild, with the camera callback from
     * getCameraCallback, and turns off nested scrolling for the list.
     */
    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new DashboardAdapter(getContext(), dataManager, getCameraCallback(), tenantManager, contentRepository, getViewLifecycleOwner(), subscriptionRepository, firmwareUpdateManager, analyticsManager);
        recyclerView.setAdapter(adapter);
        ViewCompat.setNestedScrollingEnabled(recyclerView, false);
    }

    /**
     * Creates a new HomeOverviewViewModel on every call, then wires the arming switch to the
     * cached state manager. The auto-arming text and its button share one visibility and one click
     * listener from the view model, so they appear and act together.
     */
    private void initHomeOverview() {
        geoFenceSection.setVisibility(dataManager.getDataContainer().isFeatureEnable("geofencing") ? View.VISIBLE : View.GONE);
        homeOverviewViewModel = new HomeOverviewViewModel(getContext(), dataManager);

        prepareProgressBarColor(switchProgress);
        prepareAlarmSwitch(statusSwitchAlarm, switchProgress, statusSwitchAlarmDescription);
        homeAutoArmingStatusDescription.setVisibility(homeOverviewViewModel.getAutoArmingStatusVisibility());
        homeAutoArmingStatusDescription.setOnClickListener(homeOverviewViewModel.getOnClickListener());
        homeTurnAutoArmingOnButton.setVisibility(homeOverviewViewModel.getAutoArmingStatusVisibility());
        homeTurnAutoArmingOnButton.setOnClickListener(homeOverviewViewModel.getOnClickListener());
    }

    /**
     * Reads homeOverviewViewModel, so an earlier initHomeOverview call is needed. The home
     * observer calls this before initHomeOverview, so there it uses the view model from the
     * previous build. The horizontal users list gets a new adapter only when it is visible.
     */
    private void initUserStatuses() {
        homeRecyclerView.setVisibility(homeOverviewViewModel.getUsersVisibility());
        if (homeOverviewViewModel.getUsersVisibility() == View.VISIBLE) {
            UsersAdapter usersAdapter = new UsersAdapter(homeOverviewViewModel);
            homeRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
            homeRecyclerView.setAdapter(usersAdapter);
        }
    }

    /**
     * The adapter is built from the current incidents even when the list view is null, because
     * initData and updateActiveIncidents write to it without checking the view.
     */
    private void initActiveAlerts() {
        activeAlertsAdapter = new ActiveAlertsAdapter(getActivieIncidents());
        if (activeAlerts != null){
            activeAlerts.setLayoutManager(new LinearLayoutManager(getContext()));
            activeAlerts.setAdapter(activeAlertsAdapter);
            ViewCompat.setNestedScrollingEnabled(activeAlerts, false);
        }
    }

    private void initData() {
        activeAlertsAdapter.addIncidents(getActivieIncidents());
    }

    /**
     * Maps the data container's active incidents to view models through convertModelsToViewModels.
     */
    private List<ActiveAlertViewModel> getActivieIncidents() {
        List<Incident> activeIncidents = dataManager.getDataContainer().getActiveIncidents();
        return convertModelsToViewModels(activeIncidents);
    }

    /**
     * Posted through runOnUiThread, which runs it at once when already on the main thread. With at
     * least one camera of the camera type, the list goes to the throttled subject for thumbnail
     * fetching; with none, the adapter is filled straight from the visible devices. Either way,
     * updateCamerasList then runs with the camera list, which may be null or empty. Nothing
     * happens without an activity or when the home's device list is null.
     */
    private void initCameraData() {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                if (dataManager.getDataBaseManager().getDevicesForCurrentHome() != null) {
                    List<Thing> cams = dataManager.getDataBaseManager().getDevicesForCurrentHomeByType("Neos SmartCam");
                    if (cams != null && cams.size() > 0) {
                        getCamerasDataSubject.onNext(cams);
                    } else {
                        adapter.addCamerasAndDevices(getThingsVisibleToTheUsers(dataManager.getDataBaseManager().getDevicesForCurrentHome()));
                    }
                    updateCamerasList(cams);
                }
            });
        }
    }

    /**
     * Builds an updated camera list. Cameras accepted by the CameraDataHelper check pass through
     * unchanged, and each other camera is replaced by whatever getLatestThumbnail emits for it.
     * flatMap merges these as they finish, so the collected list may be in any order, and the
     * whole list is delivered once on the main thread.
     */
    private void getCamerasData(List<Thing> cams) {
        subscriptions.add(Observable.from(cams).flatMap(thing -> {
            if (CameraDataHelper.isNetatmoCamera(thing)) {
                return Observable.just(thing);
            } else {
                return apiClient.getLatestThumbnail(thing);
            }
        }).toList().observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Object>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
            }

            @Override
            public void onNext(Object o) {
                // Saves the list and reloads the adapter, then re-checks the no-camera hint
                // against the new item count.
                updateCamerasList((List<Thing>) o);
                showNoCamerasInstalledLayoutIfNeeded();
            }
        }));
    }

    /**
     * Writes the given cameras to the database first, even when the fragment is detached. Only
     * when the fragment is attached and the list is non-null does it sort the list with
     * ThingsUUIDComparator and reload the adapter from the database.
     */
    private void updateCamerasList(List<Thing> cams) {
        dataManager.getDataBaseManager().updateDevices(cams);
        if (isAdded() && cams != null) {
            Collections.sort(cams, new ThingsUUIDComparator());
            initCamerasList();
        }
    }

    /**
     * Reads all devices for the current home again, filters them with getThingsVisibleToTheUsers
     * and hands them to the adapter.
     */
    private void initCamerasList() {
        adapter.addCamerasAndDevices(getThingsVisibleToTheUsers(dataManager.getDataBaseManager().getDevicesForCurrentHome()));
    }

    /**
     * A stream opens when the adapter reports one as available, or for any camera the
     * CameraDataHelper check does not accept. An accepted camera without a stream gets an info
     * message instead.
     */
    public CameraAdapterCallback getCameraCallback() {
        return new CameraAdapterCallback() {
            @Override
            public void onItemClick(Thing thing, boolean isStreamAvailable) {
                if (isStreamAvailable || !CameraDataHelper.isNetatmoCamera(thing)) {
                    clickedCamera = thing;
                    openCameraStreamActivity();
                } else {
                    DialogHelper.showInfoMessage(getContext(), getString(R.string.dashboard_camera_stream_problem_title), getString(R.string.dashboard_camera_stream_problem_message));
                }
            }

            @Override
            public void onSubscriptionOfferClick() {
                if (getActivity() instanceof BaseActivity)
                    ((BaseActivity) getActivity()).analyticsManager.sendBoostViewEvent("Dashboard");
            }
        };
    }

    /**
     * Only things whose generic type equals the camera type string open the stream screen, with
     * request code 900, which onActivityResult checks for result 1000. Anything else shows the
     * general error dialog.
     */
    private void openCameraStreamActivity() {
        if (clickedCamera.getGenericType().equals("Neos SmartCam")) {
            Intent intent = new Intent(getContext(), HualaiCameraStreamActivity.class);
            intent.putExtra("thing_id", clickedCamera.getId());
            startActivityForResult(intent, 900);
        } else {
            if (getContext() != null)
                DialogHelper.showGeneralErrorMessage(getContext());
        }

    }

    /**
     * Uses RxJava 2's blocking get, so each incident is mapped synchronously on the calling thread
     * and the call returns once all are converted; an empty input gives an empty list. Each view
     * model gets the activity's fragment manager, so an activity must be attached.
     */
    private List<ActiveAlertViewModel> convertModelsToViewModels(List<Incident> incidents) {
        return io.reactivex.Observable.fromIterable(incidents).map(incident -> new ActiveAlertViewModel(getContext(), incident, tenantManager, getActivity().getSupportFragmentManager())).toList().blockingGet();
    }

    /**
     * Registers the long-lived listeners; their subscriptions share the subscriptions holder with
     * the one-off requests.
     */
    private void initObservers() {
        initActiveIncidentsChangeListener();
        initHomeChangeListener();
        initThingChangeObserver();
        initInternetChangeObserver();
        initGetCamerasDataObserver();
    }

    private void initGetCamerasDataObserver() {
        // throttleFirst passes the first list and drops any others for the next 5000 ms. With
        // lists pushed at 0 s, 2 s and 6 s, the first and third start a thumbnail fetch and the
        // second is dropped.
        Subscription subscription = getCamerasDataSubject.throttleFirst(5000, TimeUnit.MILLISECONDS)
                .subscribe(new Subscriber<List<Thing>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }

                    @Override
                    public void onNext(List<Thing> things) {
                        getCamerasData(things);
                    }
                });
        subscriptions.add(subscription);
    }

    private void initActiveIncidentsChangeListener() {
        // Ignores the emitted list and rereads the active incidents from the data container in
        // updateActiveIncidents.
        Subscription subscription = dataManager.getDataContainer().getActiveIncidentObservable().subscribe(new Subscriber<List<Incident>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
            }

            @Override
            public void onNext(List<Incident> incidents) {
                updateActiveIncidents();
            }
        });
        subscriptions.add(subscription);
    }

    /**
     * Skips the update when the fragment is detached; otherwise it converts the incidents and adds
     * them on the UI thread.
     */
    private void updateActiveIncidents() {
        if (getActivity() != null && isAdded()) {
            getActivity().runOnUiThread(() -> activeAlertsAdapter.addIncidents(convertModelsToViewModels(dataManager.getDataContainer().getActiveIncidents())));
        }
    }

    private void initHomeChangeListener() {
        // Each new Home re-runs the switch update, user statuses and home overview, then checks
        // the sense-pack ad, the rating prompt and the auto-arming screen. Each of those checks
        // has its own guard against showing twice.
        Subscription subscription = dataManager.getDataContainer()
                .getHomeObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(apiClient.getSchedulersProvider().provideSubscriberScheduler())
                .subscribe(new Subscriber<Home>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }

                    @Override
                    public void onNext(Home home) {
                        // Reuses the cached state manager; if no manager could be built, the
                        // switch is skipped.
                        StateManagerInterface manager = getSliderStateManager(statusSwitchAlarm, switchProgress, statusSwitchAlarmDescription);
                        if (manager != null) {
                            manager.updateHome(home);
                        }
                        initUserStatuses();
                        initHomeOverview();
                        showSensePackAdIfRequired();
                        showInAppRatingIfRequired();
                        showAutoArmingIfRequired();
                    }
                });
        subscriptions.add(subscription);
    }

    private void initThingChangeObserver() {
        // For each updated thing, a fresh state is fetched and attached by margeThingWithState
        // before the result reaches the main thread. Because this is one flatMap chain, an error
        // from any single state fetch reaches onError, which ends this subscription.
        Subscription subscription = dataManager.getDataContainer()
                .getThingUpdateObservable()
                .flatMap(thing -> Observable.zip(Observable.just(thing), apiClient.getThingsState(thing.getHomeId(), thing.getId()), (updatedThing, state) -> margeThingWithState(updatedThing, state)))
                .subscribeOn(apiClient.getSchedulersProvider().provideSubscriberScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Thing>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }

                    @Override
                    public void onNext(Thing thing) {
                        // The device is saved first, so a rebuild triggered below reads the new
                        // state from the database.
                        dataManager.getDataBaseManager().updateDevice(thing);
                        // A camera change rebuilds every section, which also creates a new
                        // adapter; the updateThing call that follows goes to that new adapter.
                        if (thing.getCategory().equals(camerasCategory)) {
                            reinitializeView();
                        }
                        adapter.updateThing(thing);
                    }
                });
        subscriptions.add(subscription);
        // Any bulk change triggers a full rebuild; the emitted list itself is not used.
        Subscription subscription2 = dataManager.getDataContainer()
                .getAllThingsChangedPublisher()
                .subscribeOn(apiClient.getSchedulersProvider().provideSubscriberScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<Thing>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }

                    @Override
                    public void onNext(List<Thing> thing1) {
                        reinitializeView();
                    }
                });
        subscriptions.add(subscription2);
    }

    /**
     * Sets the state on the same Thing object and returns it, so the zipped result is the updated
     * thing itself.
     */
    private Thing margeThingWithState(Thing thing, ThingState state) {
        thing.setThingState(state);
        return thing;
    }

    /**
     * Applies the current banner visibility at once, then follows each emitted change; errors are
     * only printed.
     */
    private void initInternetChangeObserver() {
        noInternetConnectionView.setVisibility(servicesStateManager.isInternetErrorMessageVisible() ? View.VISIBLE : View.GONE);
        Subscription subscription = servicesStateManager.getInternetErrorMessageStateChangeObservable().subscribe(b -> noInternetConnectionView.setVisibility(b ? View.VISIBLE : View.GONE), Throwable::printStackTrace);
        subscriptions.add(subscription);
    }

    /**
     * Loads the current home into the manager and seeds state from it before any listener is
     * attached.
     */
    private void prepareAlarmSwitch(SwitchButton statusSwitchAlarm, ProgressBar switchProgress, CustomTextView statusSwitchAlarmDescription) {
        // getSliderStateManager returns null when the occupied feature is off and there is no
        // "Home alarm" device, in which case the switch is left without listeners.
        StateManagerInterface manager = getSliderStateManager(statusSwitchAlarm, switchProgress, statusSwitchAlarmDescription);
        if (manager == null) {
            return;
        }
        manager.updateHome(dataManager.getDataBaseManager().getCurrentHome());
        state = manager.isSliderOn();

        // Taps go through onAlarmCheckedChange, which may ask for biometrics before flipping the
        // switch.
        statusSwitchAlarm.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                onAlarmCheckedChange();
            }
        });

        // Forwards a checked change to the manager only when it differs from state, then records
        // it and sends the armed or disarmed analytics event. The manager lookup here has no null
        // check; this listener is attached only after a non-null manager has been cached, so the
        // lookup returns that manager.
        statusSwitchAlarm.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!isAdded()) {
                return;
            }
            if (state == null || state != isChecked) {
                state = isChecked;
                getSliderStateManager(statusSwitchAlarm, switchProgress, statusSwitchAlarmDescription).updateAlarmState(isChecked);
                if (getActivity() instanceof BaseActivity) {
                    if (isChecked)
                        ((BaseActivity) getActivity()).sendAnalyticsDataEventContainsUserData("home_armed");
                    else
                        ((BaseActivity) getActivity()).sendAnalyticsDataEventContainsUserData("home_disarmed");
                }
            }
        });

        // Keeps the progress spinner centred on the switch thumb: the left margin is the thumb x
        // minus half the spinner size. With x = 200 and a 48 px dimension, the cast gives 48, half
        // of it is 24, and the margin is 176.
        statusSwitchAlarm.setSwitchThumbCallback((x, y) -> {
            int marginLeft = x - (int) getResources().getDimension(R.dimen.slider_progress_size) / 2;
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) switchProgress.getLayoutParams();
            params.leftMargin = marginLeft;
            switchProgress.setLayoutParams(params);
            switchProgress.invalidate();
        });
    }

    /**
     * Asks for biometrics only when the device can authenticate and the biometrics_enabled
     * preference is on. On success the switch flips; errors, failed attempts and the cancel button
     * leave it unchanged. Without a context nothing happens.
     */
    private void onAlarmCheckedChange() {
        if (getContext() != null) {
            BiometricManager biometricManager = BiometricManager.from(getContext());
            if (biometricManager.canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS && new PrefsHelper(getContext()).getBoolean("biometrics_enabled", false)) {
                BiometricPrompt biometricPrompt = new BiometricPrompt(this, ContextCompat.getMainExecutor(getContext()), new BiometricPrompt.AuthenticationCallback() {
                    @Override
                    public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
                        super.onAuthenticationError(errorCode, errString);
                    }

                    @Override
                    public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
                        super.onAuthenticationSucceeded(result);
                        changeAlarmState();
                    }

                    @Override
                    public void onAuthenticationFailed() {
                        super.onAuthenticationFailed();
                    }
                });
                BiometricPrompt.PromptInfo.Builder promptInfo = new BiometricPrompt.PromptInfo.Builder();
                promptInfo.setTitle(getString(R.string.dashboard_biometrics_title));
                promptInfo.setSubtitle(getString(R.string.dashboard_biometrics_subtitle));
                promptInfo.setNegativeButtonText(getString(R.string.dashboard_biometrics_cancel));
                biometricPrompt.authenticate(promptInfo.build());
            } else {
                changeAlarmState();
            }
        }
    }

    /**
     * Flips the switch without animation, then reads the new value back. The alarm request is sent
     * only when the fragment is attached and the new value differs from state; state itself is
     * left for the manager callback to update.
     */
    private void changeAlarmState() {
        statusSwitchAlarm.setCheckedImmediately(!statusSwitchAlarm.isChecked());

        boolean isChecked = statusSwitchAlarm.isChecked();
        if (!isAdded()) {
            return;
        }
        if (state == null || state != isChecked) {
            getSliderStateManager(statusSwitchAlarm, switchProgress, statusSwitchAlarmDescription).updateAlarmState(isChecked);
        }
    }

    /**
     * Applies a state reported by the manager on the UI thread, in order: progress visibility,
     * state, the switch look, then the armed or disarmed text. A NullPointerException in any of
     * these steps is caught, and the steps after it are skipped.
     */
    private void updateSwitchView(SwitchParams params, SwitchButton button, ProgressBar progressBar, CustomTextView textView) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                try {
                    updateSliderProgressVisibility(params.isProgressVisible(), progressBar);
                    state = params.isSwitchOn();
                    button.updateSwitchView(params);
                    textView.setText(params.isSwitchOn() ? getString(R.string.dashboard_status_alarm_status_armed) : getString(R.string.dashboard_status_alarm_status_disarmed));
                } catch (NullPointerException error) {
                }
            });
        }
    }

    /**
     * Tints the spinner's indeterminate drawable with the slider progress colour, using MULTIPLY.
     */
    private void prepareProgressBarColor(ProgressBar switchProgress) {
        if (getContext() != null) {
            int color = ContextCompat.getColor(getContext(), R.color.colorSliderProgress);
            switchProgress.getIndeterminateDrawable().setColorFilter(color, PorterDuff.Mode.MULTIPLY);
        }
    }

    /**
     * Uses INVISIBLE rather than GONE, so the spinner keeps its place in the layout. The call is
     * skipped when the fragment is detached or the view is null.
     */
    private void updateSliderProgressVisibility(boolean visible, ProgressBar switchProgress) {
        if (getActivity() != null && isAdded() && switchProgress != null) {
            getActivity().runOnUiThread(() -> switchProgress.setVisibility(visible ? View.VISIBLE : View.INVISIBLE));
        }
    }

    /**
     * Built lazily by getSliderStateManager, then reused for the life of this fragment instance,
     * across view rebuilds too.
     */
    private StateManagerInterface stateManger;

    /**
     * Builds the manager at most once. With the occupied feature on it uses
     * AlarmOccupiedStateManager; otherwise it uses AlarmStateManager for the current home's first
     * Home alarm device. With neither, it returns null and tries again on the next call. The view
     * arguments matter only on the call that builds the manager; later calls ignore them, so
     * callbacks keep using the views passed the first time.
     */
    private StateManagerInterface getSliderStateManager(SwitchButton statusSwitchAlarm, ProgressBar switchProgress, CustomTextView statusSwitchAlarmDescription) {
        if (stateManger == null) {
            if (dataManager.getDataBaseManager().isFeatureEnabled("occupied")) {
                stateManger = new AlarmOccupiedStateManager(apiClient.getHomeApiClient(), dataManager.getDataContainer(), getSwitchAssets(), stateManagerCallback(statusSwitchAlarm, switchProgress, statusSwitchAlarmDescription), getActivity().getApplication(), dataManager);
            } else if (!dataManager.getDataBaseManager().getDevicesForCurrentHomeByType("Home alarm").isEmpty()) {
                stateManger = new AlarmStateManager(apiClient.getThingApiClient(), dataManager.getDataContainer(), dataManager.getDataBaseManager().getDevicesForCurrentHomeByType("Home alarm").get(0), dataManager.getDataBaseManager().getCurrentHome().getId(), getSwitchAssets(), stateManagerCallback(statusSwitchAlarm, switchProgress, statusSwitchAlarmDescription));
            }
        }
        return stateManger;
    }

    /**
     * Loads the switch assets from PropertiesUtils on first use and returns the cached copy after
     * that; a null result is loaded again on the next call.
     */
    public SwitchAssets getSwitchAssets() {
        if (switchAssets != null)
            return switchAssets;
        return switchAssets = PropertiesUtils.getArmingSwitchAssets(getContext());
    }

    /**
     * Routes manager events to the given views. State changes go to updateSwitchView, errors show
     * the general error dialog on the UI thread, countdown ticks go to updateSliderTimer, and
     * progress changes toggle the spinner.
     */
    private AlarmStateChangeCallback stateManagerCallback(SwitchButton statusSwitchAlarm, ProgressBar switchProgress, CustomTextView statusSwitchAlarmDescription) {
        return new AlarmStateChangeCallback() {
            @Override
            public void onStateChange(SwitchParams state) {
                updateSwitchView(state, statusSwitchAlarm, switchProgress, statusSwitchAlarmDescription);
            }

            @Override
            public void onError(int errorCode, String message) {
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> {
                        DialogHelper.showGeneralErrorMessage(getActivity());
                    });
                }
            }

            @Override
            public void onUpdateSliderTimer(long endTime, boolean isArming) {
                updateSliderTimer(endTime, isArming, statusSwitchAlarm);
            }

            @Override
            public void onProgressBarChange(boolean show) {
                updateSliderProgressVisibility(show, switchProgress);
            }
        };
    }

    /**
     * Shows a countdown only while the hub is connected. The remaining time is endTime minus now;
     * for example, an endTime 30000 ms ahead passes 30000 to
     * DateHelper.prepareTimeForArmingSlider. The result goes into the arming or the triggering
     * text, depending on isArming.
     */
    private void updateSliderTimer(long endTime, boolean isArming, SwitchButton statusSwitchAlarm) {
        if (statusSwitchAlarm != null && dataManager.getDataContainer().isHubConnected()) {
            long msDif = endTime - (System.currentTimeMillis());
            if (isArming)
                updateArmingTime(DateHelper.prepareTimeForArmingSlider(msDif), statusSwitchAlarm);
            else
                updateTriggeringTime(DateHelper.prepareTimeForArmingSlider(msDif), statusSwitchAlarm);
        }
    }

    /**
     * Formats the arming-progress string with the time, passes it as both arguments of setText,
     * and redraws the switch.
     */
    public void updateArmingTime(String time, SwitchButton statusSwitchAlarm) {

        SpannableString spannableString = new SpannableString(String.format(getString(R.string.dashboard_status_alarm_status_arming_progress), time));
        statusSwitchAlarm.setText(spannableString, spannableString);
        statusSwitchAlarm.invalidate();

    }

    /**
     * Works like updateArmingTime, but with the triggering-in string.
     */
    public void updateTriggeringTime(String time, SwitchButton statusSwitchAlarm) {
        SpannableString spannableString = new SpannableString(String.format(getString(R.string.dashboard_status_alarm_status_triggering_in), time));
        statusSwitchAlarm.setText(spannableString, spannableString);
        statusSwitchAlarm.invalidate();
    }

    /**
     * Counts all adapter items, cameras and devices together. An empty adapter hides the list and
     * shows the first-camera instructions. It needs the adapter set by initRecyclerView.
     */
    private void showNoCamerasInstalledLayoutIfNeeded() {
        if (recyclerView.getAdapter().getItemCount() == 0) {
            recyclerView.setVisibility(View.GONE);
            tv_first_cam_instructions.setVisibility(View.VISIBLE);
            iv_first_cam_instructions.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            tv_first_cam_instructions.setVisibility(View.GONE);
            iv_first_cam_instructions.setVisibility(View.GONE);
        }
    }

    /**
     * Cycles four accent colours on the spinner; a pull calls the same refresh that onResume uses.
     */
    private void initSwipeToRefresh() {
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent2_00,
            R.color.colorAccent2_30,
            R.color.colorAccent2_60,
            R.color.colorAccent2_90);
        swipeRefreshLayout.setOnRefreshListener(() -> refresh());
    }

    /**
     * Asks the API client to reload its cached data. The subscriber unsubscribes itself on the
     * first result or error, so each call causes at most one rebuild, and the refreshing spinner
     * stops in both cases.
     */
    private void refresh() {
        subscriptions.add(apiClient.getAllCacheData().subscribe(new Subscriber<APIMultiRequestState>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                unsubscribe();
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onNext(APIMultiRequestState requestState) {
                unsubscribe();

                reinitializeView();
                swipeRefreshLayout.setRefreshing(false);
            }
        }));
    }

    /**
     * Skips null entries and hidden things. A non-hidden thing is kept when its category is
     * "Cameras", when it has no state yet, or when its state summary allows display to end users.
     * So a non-hidden sensor whose summary disallows display is dropped, while a non-hidden camera
     * is kept whatever its summary says.
     */
    private List<Thing> getThingsVisibleToTheUsers(List<Thing> things) {
        List<Thing> thingsForTheUsers = new ArrayList<>();
        for (Thing devices : things) {
            if (devices == null) {
                continue;
            }
            if (!devices.getHidden() && (devices.getCategory().equals("Cameras") || (devices.getThingState() == null || devices.getThingState().getSummary().getDisplayToEndUsers()))) {
                thingsForTheUsers.add(devices);
            }
        }
        return thingsForTheUsers;
    }

    /**
     * Runs only when a current home exists. The first subscription's expiry date is stored in the
     * data manager and checked for the trial reminder; an empty list or an error stores an empty
     * string instead.
     */
    private void getSubscriptionStartDate() {
        if (dataManager.getDataBaseManager().getCurrentHome() == null)
            return;
        subscriptions.add(apiClient.getSubscriptionInformation().subscribe(new Subscriber<SubscriptionsList>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                dataManager.setSubscriptionEndDate("");
            }

            @Override
            public void onNext(SubscriptionsList response) {
                if (!response.getSubscriptions().isEmpty()) {
                    String expiresAt = response.getSubscriptions().get(0).getExpiresAt();
                    dataManager.setSubscriptionEndDate(expiresAt);
                    showFinishTrialRemindView(expiresAt);
                } else {
                    dataManager.setSubscriptionEndDate("");
                }
            }
        }));
    }

    private void showFinishTrialRemindView(String expiresAt) {
        // The ANOTHER_HOME_SUBSCRIBED flag checked below is the one written by subscribeUser's
        // callbacks. Every time this check passes, the reminder screen is started again.
        PrefsHelper prefsHelper = new PrefsHelper(getContext());
        //if user is on auto-enroll boost subscription must have fewer than 4 days until the trial ends
        if (TrialHelper.isAutoEnrollBoostActive(dataManager) && TrialHelper.daysToFinishTrial(expiresAt) < 4 && !prefsHelper.getBoolean("trial_subscription_ad_on_dashboard", false)
            //and only show when home has not bought subscription on another home
            && !new PrefsHelper(getActivity()).getBoolean(BillingManager.BillingManagerErrors.ANOTHER_HOME_SUBSCRIBED.toString(), false)){
            Intent finishTrialAct = new Intent(getContext(), FinishTrialReminderActivity.class);
            startActivity(finishTrialAct);
        }
    }

    /**
     * Shows the sense settings popup while its preference is true. The button hides it and stores
     * false, so later rebuilds keep it hidden.
     */
    private void showSenseSettingsInfoPopup() {
        PrefsHelper prefsHelper = new PrefsHelper(getContext());
        if (prefsHelper.getBoolean("sense_settings_info_popup_should_be_showed", false)) {
            sensePopupInfoLayout.setVisibility(View.VISIBLE);
        } else {
            sensePopupInfoLayout.setVisibility(View.GONE);
        }
        sensePopupInfoButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                sensePopupInfoLayout.setVisibility(View.GONE);
                prefsHelper.setBoolean("sense_settings_info_popup_should_be_showed", false);
            }
        });
    }

    /**
     * Result 1000 from the camera stream request (900) asks the DashboardActivity for its help
     * screen. Result 1200 from the tips overlay request (1300) marks dashboard tips as seen, so
     * onResume stops requesting them. All other pairs are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 900 && resultCode == 1000) {
            if (getActivity() instanceof DashboardActivity) {
                ((DashboardActivity) getActivity()).showNeosBoostHelpScreen();
            }
        } else if (requestCode == 1300 && resultCode == 1200) {
            if (prefsHelper != null)
                prefsHelper.setBoolean("DASHBOARD_TIPS_SEEN", true);
        }
    }

    /**
     * Needs both sense-pack feature flags. The guard flag is set before the dismissed preference
     * is checked, so once the feature flags match, this check does not run again in this fragment
     * instance. The ad type comes from remote config after a successful fetch and activate; on
     * failure nothing is shown. The activity is cast to DashboardActivity.
     */
    private void showSensePackAdIfRequired() {
        if (!isSensePackDashboardAdShowing &&
            dataManager.getDataContainer().isFeatureEnable("sensepack") &&
            dataManager.getDataContainer().isFeatureEnable("sensepackad")
        ) {
            isSensePackDashboardAdShowing = true;
            PrefsHelper preferences = new PrefsHelper(getContext());
            boolean hasDismissedSensePackAd = preferences.getBoolean("dashboard_sense_pack_ad_dismissed", false);
            if (!hasDismissedSensePackAd) {
                DashboardActivity activity = (DashboardActivity) getActivity();
                activity.firebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(activity, task -> {
                    if (task.isSuccessful()) {
                        showSensePackAd(activity.firebaseRemoteConfig.getString("sense_ad_type"));
                    }
                });
            }
        }
    }

    /**
     * Shows the rating prompt once per fragment instance when the feature is on and the rating
     * manager agrees. Rate now opens the app's store page in the store app through setPackage.
     * Both choices send analytics and dismiss the dialog.
     */
    private void showInAppRatingIfRequired() {
        if (!isInAppRatingShowing &&
            dataManager.getDataContainer().isFeatureEnable("in_app_rating") &&
            inAppRatingManager.shouldShowInAppRating()
        ) {
            isInAppRatingShowing = true;
            DashboardActivity activity = (DashboardActivity) getActivity();
            activity.analyticsManager.sendEvent("in_app_review_prompt", "page_load", null);
            DialogHelper.showConfirmationMessage(activity, getString(R.string.in_app_review_title), getString(R.string.in_app_review_prompt), getString(R.string.in_app_review_rate_now), getString(R.string.in_app_review_no_thanks), (dialog, which) -> {
                switch (which) {
                    case POSITIVE:
                        activity.analyticsManager.sendEvent("in_app_review_prompt", "btn_rate_now", null);
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                        browserIntent.setData(Uri.parse(String.format("http://play.google.com/store/apps/details?id=%s", "uk.co.elnero.retail.android".replace(".staging", ""))));
                        browserIntent.setPackage("com.android.vending");
                        startActivity(browserIntent);
                        break;
                    case NEGATIVE:
                        activity.analyticsManager.sendEvent("in_app_review_prompt", "btn_no_thanks", null);
                        break;
                }
                dialog.dismiss();
            });
        }
    }

    /**
     * Clears the auto-arming event before starting the screen, so the next home emission opens it
     * again only if shouldShowAutoArming returns true once more.
     */
    private void showAutoArmingIfRequired() {
        if (!dataManager.getDataBaseManager().getCurrentHome().getAutoArming() && autoArmingManager.shouldShowAutoArming()) {
            autoArmingManager.clearEvent();
            Intent intent = new Intent(getContext(), AutoArmingActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Returns if the activity is gone or the fragment is detached by the time remote config
     * answers. Type "B" selects layout B; any other value, including an empty one, uses layout A.
     */
    private void showSensePackAd(String type) {
        DashboardActivity activity = (DashboardActivity) getActivity();

        if (activity == null || !isAdded())
            return;

        activity.analyticsManager.sendEvent("sensepack_ad_dashboard_shown", "adType", type);

        int layout = R.layout.sense_dashboard_ad_type_a;

        if (type.equals("B")) {
            layout = R.layout.sense_dashboard_ad_type_b;
        }

        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layoutView = inflater.inflate(layout, main_view, false);

        androidx.appcompat.app.AlertDialog senseAdDialog = new androidx.appcompat.app.AlertDialog.Builder(activity).setView(layoutView).create();

        // A layout may hold only some of these buttons, so each one is wired only when found.
        // First and second open the two type-A links, bottom opens the type-B link, and cancel
        // records the dismissal.
        CustomTextView firstButton = layoutView.findViewById(R.id.first_button);
        CustomTextView secondButton = layoutView.findViewById(R.id.second_button);
        CustomTextView bottomButton = layoutView.findViewById(R.id.bottom_button);
        CustomTextView cancelButton = layoutView.findViewById(com.stripe.android.R.id.cancel_button);

        if (firstButton != null) {
            firstButton.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    onSensePackAdBuyNowClicked(activity, senseAdDialog, type, getString(R.string.sensepack_dashboard_ad_type_a_button_a_url));
                }
            });
        }

        if (secondButton != null) {
            secondButton.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    onSensePackAdBuyNowClicked(activity, senseAdDialog, type, getString(R.string.sensepack_dashboard_ad_type_a_button_b_url));
                }
            });
        }

        if (bottomButton != null) {
            bottomButton.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    onSensePackAdBuyNowClicked(activity, senseAdDialog, type, getString(R.string.sensepack_dashboard_ad_type_b_button_url));
                }
            });
        }

        if (cancelButton != null) {
            cancelButton.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    onSensePackAdDismissed(activity, senseAdDialog, type);
                }
            });
        }

        senseAdDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        senseAdDialog.show();
    }

    /**
     * Sends the buy-now event, closes the dialog and opens the link with ACTION_VIEW. The
     * dismissed preference is not set on this path, so a later fragment instance may show the ad
     * again.
     */
    private void onSensePackAdBuyNowClicked(DashboardActivity activity, androidx.appcompat.app.AlertDialog senseAdDialog, String type, String url) {
        activity.analyticsManager.sendEvent("sensepack_ad_dashboard_buy_now", "adType", type);
        senseAdDialog.dismiss();
        Intent browserIntent = new Intent(Intent.ACTION_VIEW);
        browserIntent.setData(Uri.parse(url));
        startActivity(browserIntent);
    }

    /**
     * Only this cancel path stores the dismissed preference that showSensePackAdIfRequired checks
     * before fetching.
     */
    private void onSensePackAdDismissed(DashboardActivity activity, androidx.appcompat.app.AlertDialog senseAdDialog, String type) {
        activity.analyticsManager.sendEvent("sensepack_ad_dashboard_dismissed", "adType", type);
        PrefsHelper preferences = new PrefsHelper(getContext());
        preferences.setBoolean("dashboard_sense_pack_ad_dismissed", true);
        senseAdDialog.dismiss();
    }

    /**
     * Requests the three dashboard tips from the content repository. The overlay opens only if the
     * screen is still resumed and attached when the result arrives; its request code 1300 lets
     * onActivityResult record that the tips were seen. Errors are only printed.
     */
    private void getAndShowDashboardTips() {
        List<String> introTipIds = new ArrayList<>();
        introTipIds.add("autoArmingTip");
        introTipIds.add("cameraConnectedTip");
        introTipIds.add("userTip");
        subscriptions.add(ContentRepositoryKt.getInappTipsObservable(contentRepository, "dashboardTip", introTipIds)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new SingleSubscriber<List<TipModel>>() {
                @Override
                public void onSuccess(List<TipModel> value) {
                    if (!isPaused && isAdded() && getActivity() != null) {
                        value = setTipsPosition(value);
                        IntentTipModel tipsList = new IntentTipModel(value);
                        Intent intent = TipsOveralyActivity.Companion.getNoAnimationIntent(getActivity());
                        intent.putExtra("tipDataKey", tipsList);
                        startActivityForResult(intent, 1300);
                    }
                }

                @Override
                public void onError(Throwable error) {
                    error.printStackTrace();
                }
            })
        );
    }

    /**
     * Drops the auto-arming tip when its target text is GONE, and the camera tip when the home has
     * no cameras of the camera type. Each remaining tip gets a screen position and a direction.
     */
    private List<TipModel> setTipsPosition(List<TipModel> tips) {
        List<TipModel> finalList = new ArrayList<>();
        for (TipModel tip : tips) {
            if ((tip.getTipId().equals("autoArmingTip") && homeAutoArmingStatusDescription.getVisibility() == View.GONE)
                || (tip.getTipId().equals("cameraConnectedTip") && dataManager.getDataBaseManager().getDevicesForCurrentHomeByType("Neos SmartCam").isEmpty())) {
                continue;
            }
            tip.setPositionX((float) getUiPositionForId(tip.getTipId())[0]);
            tip.setPositionY((float) getUiPositionForId(tip.getTipId())[1]);
            tip.setTipDirection(getTipDirectionForId(tip.getTipId()));
            finalList.add(tip);
        }
        return finalList;
    }

    /**
     * Returns screen coordinates for a tip. The auto-arming tip sits 50 px above the bottom centre
     * of the arming section: if getPosition gives (0, 300) and the section is 1080 by 200, the
     * result is (540, 450). On a 1080 by 1920 screen, the camera tip gets (540, 860) and the user
     * tip (540, 1720). An unknown id gives (0, 0).
     */
    private int[] getUiPositionForId(String tipId) {
        int[] position = new int[2];
        switch (tipId) {
            case "autoArmingTip":
                position = PositionExtensionKt.getPosition(homeArmingSection, getContext());
                position[0] += homeArmingSection.getWidth()/2;
                position[1] += homeArmingSection.getHeight() - 50;
                break;
            case "cameraConnectedTip":
                position[0] = getScreenResolution()[0]/2;
                position[1] = getScreenResolution()[1]/2 - 100;
                break;
            case "userTip":
                position[0] = getScreenResolution()[0]/2;
                position[1] = getScreenResolution()[1] - 200;
                break;
        }
        return position;
    }

    /**
     * Reads the default display's size in pixels. Without an activity both values stay 0, so the
     * screen-based tip positions are computed from zero.
     */
    private int[] getScreenResolution() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        int[] resolution = new int[2];
        if (getActivity() != null) {
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            resolution[0] = displayMetrics.widthPixels;
            resolution[1] = displayMetrics.heightPixels;
        }
        return resolution;
    }

    /**
     * The auto-arming and camera tips get TOP; the user tip and any unknown id get BOTTOM.
     */
    private ScreenTipDirection getTipDirectionForId(String tipId) {
        ScreenTipDirection direction = ScreenTipDirection.BOTTOM;
        switch (tipId) {
            case "autoArmingTip":
                direction = ScreenTipDirection.TOP;
                break;
            case "cameraConnectedTip":
                direction = ScreenTipDirection.TOP;
                break;
            case "userTip":
                direction = ScreenTipDirection.BOTTOM;
                break;
        }
        return direction;
    }

    /**
     * The subscription ad counts as shown when no subscription is active, the ad is not snoozed
     * and the repository allows banner ads. The leak banner needs at least one camera of the
     * camera type, no flood sensor, no subscription ad, the user's own home and the
     * leak-device-help feature. This method reads homeOverviewViewModel, so it must run after
     * initHomeOverview.
     */
    private void showLeakSensorInfoBannerIfNecessary() {
        boolean done = subscriptionRepository.isSubscriptionActive();
        boolean showSubscriptionAd = !done &&
            !homeOverviewViewModel.isSubscriptionAdSnoozed() &&
            subscriptionRepository.shouldBannerAdBeShown();

        boolean showBanner = dataManager.getDataBaseManager().getDevicesForCurrentHomeByType("Neos SmartCam").size() >= 1 &&
            dataManager.getDataBaseManager().getDevicesForCurrentHomeByType("Flood sensor").isEmpty() &&
            !showSubscriptionAd &&
            dataManager.isMyHome() &&
            dataManager.getDataBaseManager().isFeatureEnabled("leak-device-help");

        if (leakSensorInfoBanner != null) {
            // The height is read after layout and used as bottom padding so content isn't hidden;
            // it is applied even when the banner is GONE, where the height may be 0.
            // The views are held here: the fields are unbound when the tab changes before the post runs.
            View banner = leakSensorInfoBanner;
            View content = main_view;
            leakSensorInfoBanner.post(() -> {
                int bannerHeight = banner.getHeight();
                content.setPadding(0, 0, 0, bannerHeight);
            });

            // Tapping the banner opens the add-device flow directly at the leak sensor
            // installation tips.
            leakSensorInfoBanner.setVisibility(showBanner ? View.VISIBLE : View.GONE);
            leakSensorInfoBanner.setOnClickListener(v -> {
                Intent intent = new Intent(requireContext(), AddNewDeviceActivity.class);
                intent.putExtra(AddNewDeviceActivity.startScreen,AddNewDeviceActivity.showLeakSensorInstallationTips);
                startActivity(intent);
            });
        }
    }
}
