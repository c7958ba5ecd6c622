/*
 * Hosts the main tabbed screen. A bottom tab bar, whose tabs come from feature flags, picks which
 * fragment fills the content area and what the toolbar shows. The toolbar carries a help button, a
 * boost button gated by subscription state and, while the dashboard fragment is shown, a shop
 * basket icon. onActivityReady wires everything in a fixed order, and every tab change goes
 * through updateFragmentAndToolbarText, which swaps the fragment, retitles the toolbar and toggles
 * the options-menu incident item. Launch intents can carry a notification, a tab index or an
 * open-settings flag that redirect the user on arrival, and add-device results are turned into the
 * matching install screen.
 */
package com.brimelio.homeinsurance.activities.dashboards;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.brimelio.homeinsurance.activities.BaseActivity;
import com.brimelio.homeinsurance.activities.incidents.ANWBInsuranceFragment;
import com.brimelio.homeinsurance.activities.self_install.CameraInstallActivity;
import com.brimelio.homeinsurance.activities.self_install.InstallNewDeviceActivity;
import com.brimelio.homeinsurance.activities.self_install.RoostDeviceInstallActivity;
import com.brimelio.homeinsurance.activities.self_install.leakbot.LeakBotInstallActivity;
import com.brimelio.homeinsurance.activities.self_install.leakbot.LeakBotLeakActivity;
import com.brimelio.homeinsurance.activities.settings.SubscriptionOfferActivity;
import com.brimelio.homeinsurance.fragments.insurance.AmFamInsuranceFragment;
import com.brimelio.homeinsurance.fragments.insurance.InsuranceFragment;
import com.brimelio.homeinsurance.fragments.insurance.NeosInsuranceFragment;
import com.brimelio.homeinsurance.fragments.insurance.avivaInsurance.AvivaInsuranceFragment;
import com.brimelio.homeinsurance.fragments.insurance.policy.PolicyFragment;
import com.brimelio.homeinsurance.fragments.menu.ActivitiesFragment;
import com.brimelio.homeinsurance.fragments.menu.DashboardFragment;
import com.brimelio.homeinsurance.fragments.menu.PeopleFragment;
import com.brimelio.homeinsurance.fragments.menu.SettingsFragment;
import com.brimelio.homeinsurance.helpers.PrepareDataHelper;
import com.brimelio.homeinsurance.helpers.status_banner.StatusBannerView;
import com.brimelio.homeinsurance.ui.tab_bar.MenuItemType;
import com.brimelio.homeinsurance.ui.tab_bar.TabBar;
import com.brimelio.homeinsurance.ui.tab_bar.TabItemData;
import com.brimelio.homeinsurance.utils.AppUtils;
import com.brimelio.homeinsurance.viewmodels.LiftoffLayoutViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

import uk.co.elnero.android.core_android.ui.OnSingleClickListener;
import uk.co.elnero.android.core_android.ui.materialdialog.DialogHelper;
import uk.co.elnero.android.core_android.ui.snackbar.SnackBarStatus;
import uk.co.elnero.android.core_data.backend.models.Incident;
import uk.co.elnero.android.core_data.backend.models.NotificationData;
import uk.co.elnero.android.core_data.backend.models.thing.Thing;
import uk.co.elnero.android.core_data.db.prefs.PrefsHelper;
import uk.co.elnero.android.core_data.helpers.NetworkConnectionHelper;
import uk.co.elnero.android.core_injection.modules.analytics.AnalyticsManager;
import uk.co.elnero.android.core_injection.modules.repositories.extensions.ThingsRepositoryExtensionKt;
import uk.co.elnero.android.core_tenant.FlavorsUtils;
import uk.co.elnero.android.feature_add_device.ui.AddNewDeviceActivity;
import uk.co.elnero.android.feature_inapp_shop.ui.InappShopActivity;
import uk.co.elnero.android.feature_incidents.ui.IncidentActivity;
import uk.co.elnero.android.feature_onboarding.ui.OnboardingActivity;
import uk.co.elnero.android.feature_sense_device.ui.SenseDeviceActivity;
import uk.co.elnero.retail.android.R;

public class DashboardActivity extends BaseActivity {

    public static final int WELCOME_SCREEN_DMS_RESULT = 200;

    /**
     * Bundle key under which onSaveInstanceState stores lastMenuItemSelected and from which
     * setTabBar reads it back after recreation.
     */
    private static final String INSTANCE_DATA_MENU = "menu_instance_data";
    @BindView(R.id.main_view)
    ViewGroup mainView;

    @BindView(R.id.dashboard_tab_bar)
    TabBar tabBar;

    @BindView(R.id.delete_camera_title_text)
    TextView deleteCameraText;

    @BindView(R.id.delete_camera_title)
    TextView deleteCameraTitle;

    @BindView(R.id.retail_app_popup)
    LinearLayout cameraPopup;

    @BindView(R.id.toolbar_help)
    ImageView toolbarHelp;

    @BindView(R.id.toolbar_boost)
    ImageView toolbarBoost;
    @BindView(R.id.app_bar_underline)
    View toolbarUnderline;
    @BindView(R.id.status_banner_holder)
    FrameLayout statusBannerHolder;
    /**
     * Built in initStatusBanner but attached to statusBannerHolder only when the first relevant
     * status message arrives, so it must exist before showErrorMessage can run.
     */
    StatusBannerView statusBannerView;
    /**
     * Created with the activity, so it posts to the thread that constructs it; it runs the delayed
     * reset of doubleBackToExitPressedOnce, and onDestroy clears anything still pending.
     */
    private Handler exitAppHandler = new Handler();
    /**
     * True for 2000 ms after a first back press; a second press inside that window exits the app.
     */
    private boolean doubleBackToExitPressedOnce;
    /**
     * Null until onCreateOptionsMenu stores it, so badge and item-visibility updates do nothing
     * before then.
     */
    private Menu menu;
    /**
     * Tab index taken from the "incident_tab_key" extra in onStart, or -1 when the extra is
     * absent; it is also handed to one of the insurance fragments.
     */
    private int incidentTabKey;
    /**
     * Index of the SETTINGS tab in the list built by prepareTabMenuData, left at 0 when no
     * SETTINGS tab is built. The boost button and the open-settings flag use it to select the
     * settings tab, and onPostResume uses it to decide whether to refresh the boost icon.
     */
    private int settingPositionForSubscription;
    /**
     * Position of the tab last chosen by the user or by onStart; it is saved across recreation so
     * the same tab is reselected.
     */
    private int lastMenuItemSelected;
    /**
     * Kept so onDestroy can unregister the exact instance that initFragmentStackObserver
     * registered.
     */
    private FragmentManager.FragmentLifecycleCallbacks fragmentLifecycleCallbacks;

    @Override
    protected int getLayout() {
        return R.layout.activity_dashboard;
    }

    /**
     * Runs the start-up steps in an order some of them depend on. The deep-link check may launch
     * the offer screen first, and setTabBar builds the tabs and settingPositionForSubscription
     * before the first fragment is shown. shouldOpenSettings runs after the initial tab so its
     * settings tab replaces it, and the fragment observer is registered after
     * setToolbarForDashboard has cleared the navigation icon.
     */
    @Override
    protected void onActivityReady(Bundle savedInstanceState) {
        adjustForOpeningFromDeeplink();
        initStatusBanner();
        supportChat.provideVisitorData();
        setTabBar(savedInstanceState);
        setDeleteCameraTitle();
        initToolBar();
        initCameraDeletedMessage();
        initActiveIncidentChangeObservable();
        sendTokenIfNeeded();
        dataManager.getGeoFenceData().updateGeoFenceState();
        handleNotificationData();
        showCameraInstallInterruptedFragmentIfAppropriate();
        showLeakbotInstallInterruptedFragmentIfAppropriate();
        // With no tab bar in the layout the HOME content is shown; otherwise the tab restored by
        // setTabBar decides.
        updateFragmentAndToolbarText(tabBar != null ? tabBar.getSelectedItemType() : MenuItemType.HOME);
        shouldOpenSettings();
        initBoostButton();
        setToolbarForDashboard();
        initFragmentStackObserver();
        initBasketButtonOnClickListener();
    }

    /**
     * Refreshes toolbar state each time the screen comes back. The boost icon is re-evaluated
     * unless the settings tab is selected, where it stays hidden. The basket icon is redrawn only
     * when the first fragment held by the support fragment manager carries the dashboard tag,
     * because the cart count may have changed while another screen was open.
     */
    @Override
    protected void onPostResume() {
        super.onPostResume();
        if (tabBar != null) {
            if (tabBar.getSelectedItem() != settingPositionForSubscription)
                changeBoostToolbarIconVisibility(true);
        }
        if (dataManager.getDataBaseManager().isFeatureEnabled("inapp_shop")) {
            List<Fragment> fragments = getSupportFragmentManager().getFragments();
            if (Objects.equals(fragments.get(0).getTag(), DashboardFragment.TAG)) {
                setShopBasketIcon();
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt(INSTANCE_DATA_MENU, lastMenuItemSelected);
        super.onSaveInstanceState(outState);
    }

    /**
     * Restores the remembered tab (0 on a fresh start), fills the tab bar and selects that tab. In
     * landscape the bar is hidden but still populated, so its selected type can still be read. The
     * callback routes each tap through updateFragmentAndToolbarText and records the position for
     * onSaveInstanceState.
     */
    private void setTabBar(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            lastMenuItemSelected = savedInstanceState.getInt(INSTANCE_DATA_MENU, 0);
        }
        if (tabBar != null) {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
                tabBar.setVisibility(View.GONE);
            tabBar.setItemsData(prepareTabMenuData());
            tabBar.selectItem(lastMenuItemSelected);
            tabBar.setCallback((menuItemType, position) -> {
                updateFragmentAndToolbarText(menuItemType);
                lastMenuItemSelected = position;
            });
        }
    }

    /**
     * Gives the toolbar its dashboard styling: no navigation icon, because the basket is added
     * later and only for the dashboard fragment, and a help icon that opens either chat or the
     * help screen.
     */
    private void setToolbarForDashboard() {
        if (toolbar != null) {
            toolbar.setNavigationIcon(null);
            toolbarHelp.setImageResource(R.drawable.help_icon);
            toolbarHelp.setOnClickListener(view -> navigationHelpOnClick());
        }
    }

    /**
     * Picks the basket icon from the "CART_QUANTITY" preference, which must hold an integer
     * string. "0", the default, gives the plain basket, while any count above zero, for example
     * "2", gives the basket with the corner indicator.
     */
    private void setShopBasketIcon() {
        String cartAmount = sharedPreferencesInterface.getString("CART_QUANTITY", "0");
        if (cartAmount != null) {
            if (Integer.parseInt(cartAmount) > 0) {
                toolbar.setNavigationIcon(R.drawable.icon_shopping_basket_wheels_indicator_corner);
            } else {
                toolbar.setNavigationIcon(R.drawable.icon_shopping_basket_wheels);
            }
        }
    }

    /**
     * The navigation button acts as the shop entry only when the "inapp_shop" feature is on;
     * setShopBasketIcon sets the icon itself.
     */
    private void initBasketButtonOnClickListener() {
        if (toolbar != null && dataManager.getDataContainer().isFeatureEnable("inapp_shop")) {
            toolbar.setNavigationOnClickListener(view -> openShopActivity());
        }
    }

    private void openShopActivity() {
        analyticsManager.logEvent(AnalyticsManager.Page.Companion.getECommerceHome(), AnalyticsManager.Action.Companion.getECommerceServicesButton(), null);
        startActivity(new Intent(this, InappShopActivity.class));
    }

    /**
     * Shows the camera-deleted popup when the launching intent asks for it; onGotItClick hides it
     * again.
     */
    private void initCameraDeletedMessage() {
        if (getIntent().getBooleanExtra("is_camera_deleted_key", false))
            cameraPopup.setVisibility(View.VISIBLE);
    }

    /**
     * Listens to fragment starts in this activity's own fragment manager only, not nested
     * children, because the recursive flag is false. A started dashboard fragment brings back the
     * basket icon when the shop feature is on. Any other fragment clears the navigation icon,
     * except the helper fragment Glide attaches under its own tag, which is skipped so it does not
     * wipe the icon.
     */
    private void initFragmentStackObserver() {
        fragmentLifecycleCallbacks = new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentStarted(FragmentManager fm, Fragment f) {
                super.onFragmentStarted(fm, f);
                String tagName = f.getTag();
                if (tagName != null && tagName.equals("com.bumptech.glide.manager"))
                    return;
                if (tagName != null && tagName.equals(DashboardFragment.TAG)) {
                    if (dataManager.getDataContainer().isFeatureEnable("inapp_shop")) {
                        setShopBasketIcon();
                    }
                } else toolbar.setNavigationIcon(null);
            }
        };

        getSupportFragmentManager().registerFragmentLifecycleCallbacks(fragmentLifecycleCallbacks, false);
    }

    @OnClick(R.id.got_it)
    public void onGotItClick() {
        cameraPopup.setVisibility(View.GONE);
    }

    @Override
    protected int getErrorMessageLayout() {
        return R.id.error_message_space;
    }

    @Override
    protected int getFragmentContainerId() {
        return R.id.dashboard_main_view;
    }

    /**
     * Builds tab definitions in the fixed order HOME, ACTIVITY, PEOPLE, INSURANCE, SETTINGS, each
     * included only when its "nav-" feature flag is on. As a side effect it records the SETTINGS
     * index: with only the dashboard, people and settings flags on, the list is HOME, PEOPLE,
     * SETTINGS and settingPositionForSubscription becomes 2.
     */
    @NonNull
    private TabItemData[] prepareTabMenuData() {
        int itemSelectedColor = ContextCompat.getColor(this, R.color.colorSelectedItem);
        int itemUnselectedColor = ContextCompat.getColor(this, R.color.colorItem);
        ArrayList<TabItemData> tabItemData = new ArrayList<>();
        if (dataManager.getDataContainer().isFeatureEnable("nav-dashboard")) {
            tabItemData.add(new TabItemData(MenuItemType.HOME, R.id.tab_button_home, getString(R.string.drawer_menu_item_home), R.drawable.nav_dashboard,
                    R.drawable.nav_dashboard_filled, itemUnselectedColor, itemSelectedColor));
        }
        if (dataManager.getDataContainer().isFeatureEnable("nav-activity")) {
            tabItemData.add(new TabItemData(MenuItemType.ACTIVITY, R.id.tab_button_activity, getString(R.string.drawer_menu_item_activity), R.drawable.nav_event_history,
                    R.drawable.nav_event_history, itemUnselectedColor, itemSelectedColor));
        }
        if (dataManager.getDataContainer().isFeatureEnable("nav-people")) {
            tabItemData.add(new TabItemData(MenuItemType.PEOPLE, R.id.tab_button_people, getString(R.string.drawer_menu_item_people), R.drawable.nav_profile,
                    R.drawable.tap_people_filled, itemUnselectedColor, itemSelectedColor));
        }
        if (dataManager.getDataContainer().isFeatureEnable("nav-insurance")) {
            tabItemData.add(new TabItemData(MenuItemType.INSURANCE, R.id.tab_button_insurance, getString(R.string.drawer_menu_item_insurance), R.drawable.nav_incidents,
                    R.drawable.nav_incidents, itemUnselectedColor, itemSelectedColor));
        }
        if (dataManager.getDataContainer().isFeatureEnable("nav-settings")) {
            tabItemData.add(new TabItemData(MenuItemType.SETTINGS, R.id.tab_button_settings, getString(R.string.drawer_menu_item_settings), R.drawable.nav_settings,
                    R.drawable.nav_settings, itemUnselectedColor, itemSelectedColor));
        }
        // When no flag is on, the bar still gets three tabs (HOME, PEOPLE, SETTINGS), so SETTINGS
        // then sits at index 2.
        if (tabItemData.isEmpty()) {
            tabItemData = new ArrayList<>(Arrays.asList(
                    new TabItemData(MenuItemType.HOME, R.id.tab_button_home, getString(R.string.drawer_menu_item_home), R.drawable.nav_dashboard,
                            R.drawable.nav_dashboard_filled, itemUnselectedColor, itemSelectedColor),
                    new TabItemData(MenuItemType.PEOPLE, R.id.tab_button_people, getString(R.string.drawer_menu_item_people), R.drawable.nav_profile, R.drawable.tap_people_filled, itemUnselectedColor, itemSelectedColor),
                    new TabItemData(MenuItemType.SETTINGS, R.id.tab_button_settings, getString(R.string.drawer_menu_item_settings), R.drawable.nav_settings,
                            R.drawable.nav_settings, itemUnselectedColor, itemSelectedColor)));
        }
        // Each type is added at most once, so at most one item matches and its index is the one
        // stored.
        for (TabItemData item : tabItemData)
            if (item.getType() == MenuItemType.SETTINGS)
                settingPositionForSubscription = tabItemData.indexOf(item);

        return tabItemData.toArray(new TabItemData[0]);
    }

    /**
     * Keeps the menu for later badge updates, hooks up the incident icon and starts with the
     * second item hidden, as for the HOME tab; later tab changes update it through
     * getChangeMenuSecondItem.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.menu = menu;
        getMenuInflater().inflate(R.menu.menu_archived, menu);
        setIncidentsIconOnClick(menu);
        getChangeMenuSecondItem(MenuItemType.HOME);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * The item uses a custom action view, so the click that opens the incident screen is set on
     * that view; without an action view no listener is attached.
     */
    private void setIncidentsIconOnClick(Menu menu) {
        View menuItemView = menu.findItem(R.id.action_second_item).getActionView();
        if (menuItemView != null) {
            menuItemView.setOnClickListener(v -> startActivity(new Intent(this, IncidentActivity.class)));
        }
    }

    /**
     * On every start the home name is written to the toolbar when the base class says the title
     * should show it. The "incident_tab_key" extra, if present, is used both as the tab position
     * and, through mapFromInt, as the tab type, and is then remembered in lastMenuItemSelected.
     * The extra is not removed, so each later start applies it again.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (isHomeNameOnToolBar()) {
            setToolbarTitle(PrepareDataHelper.getHomeName(dataManager.getDataBaseManager().getCurrentHome(),
                    dataManager.getDataBaseManager().getCurrentUser()), true);
        }
        incidentTabKey = getIntent().getIntExtra("incident_tab_key", -1);
        if (incidentTabKey != -1) {
            lastMenuItemSelected = incidentTabKey;
            updateFragmentAndToolbarText(MenuItemType.mapFromInt(incidentTabKey));
            if (tabBar != null)
                tabBar.selectItem(incidentTabKey);
        }
    }

    /**
     * Drops a pending back-press reset so it cannot run after destruction, and unregisters the
     * fragment observer registered at start-up.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        exitAppHandler.removeCallbacksAndMessages(null);
        getSupportFragmentManager().unregisterFragmentLifecycleCallbacks(fragmentLifecycleCallbacks);
    }

    /**
     * The support chat receiver runs only between onResume and onPause; geofence state is
     * refreshed on every resume as well as at start-up.
     */
    @Override
    protected void onResume() {
        super.onResume();
        supportChat.startMessageReceiver();
        dataManager.getGeoFenceData().updateGeoFenceState();
    }

    @Override
    protected void onPause() {
        super.onPause();
        supportChat.stopMessageReceiver();
    }

    /**
     * After a data refresh, the current tab's fragment and title are rebuilt so they show the
     * fresh data.
     */
    @Override
    protected void onDataRefreshed() {
        super.onDataRefreshed();
        if (tabBar != null)
            updateFragmentAndToolbarText(tabBar.getSelectedItemType());
        supportChat.provideVisitorData();
    }

    /**
     * Passing false always hides the boost icon. Passing true shows it only when the subscription
     * is active, the tenant allows the icon and subscription content may be rendered.
     */
    private void changeBoostToolbarIconVisibility(boolean shouldHideIfInactive) {
        boolean shouldControlWhetherToShowBoostIcon = shouldHideIfInactive && subscriptionRepository.isSubscriptionActive()
                && tenantManager.shouldAppDisplayBoostIcon() && subscriptionRepository.shouldSubscriptionsRelatedContentBeRendered();
        toolbarBoost.setVisibility(shouldControlWhetherToShowBoostIcon ? View.VISIBLE : View.GONE);
    }

    /**
     * A boost tap shows the liftoff overlay over mainView and then switches to the settings tab,
     * using the position stored by prepareTabMenuData. Nothing happens when the layout has no tab
     * bar.
     */
    private void initBoostButton() {
        toolbarBoost.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (tabBar != null) {
                    LiftoffLayoutViewModel liftoffLayoutViewModel = new LiftoffLayoutViewModel(DashboardActivity.this);
                    liftoffLayoutViewModel.showLiftoffView(mainView);
                    updateFragmentAndToolbarText(MenuItemType.SETTINGS);
                    tabBar.selectItem(settingPositionForSubscription);
                }
            }
        });
    }


    /**
     * Checks connectivity on the given view's context before opening the add-device flow; without
     * a connection, an info dialog is shown instead.
     */
    public void newDeviceOnClick(View view) {
        if (NetworkConnectionHelper.checkForInternetConnection(view.getContext())) {
            openAddDeviceView();
        } else {
            DialogHelper.showInfoMessage(view.getContext(), getString(R.string.splash_error_no_internet_title),
                    getString(R.string.splash_error_no_internet_message));
        }
    }

    /**
     * Logs the event, then launches with request code 1743, which onActivityResult uses to
     * recognise the reply.
     */
    private void openAddDeviceView() {
        analyticsManager.sendEvent("install_device", null, null);
        startActivityForResult(new Intent(this, AddNewDeviceActivity.class), 1743);
    }

    /**
     * Maps the add-device result code to an install screen. A cancelled result, or any code not in
     * the switch, ends without navigation. One installer is shared by three device types that
     * differ only by "roost.type", and the generic installer receives a device identifier in
     * "device.install.intent.data". For example, result 503 opens RoostDeviceInstallActivity with
     * "roost.battery.smoke".
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1743) {
            if (resultCode == RESULT_CANCELED) {
                return;
            }
            Intent activityIntent = new Intent();
            switch (resultCode) {
                case 500: // cam
                    activityIntent.setClass(this, CameraInstallActivity.class);
                    break;
                case 501: // leak bot
                    activityIntent.setClass(this, LeakBotInstallActivity.class);
                    break;
                case 502: // water
                    activityIntent.setClass(this, RoostDeviceInstallActivity.class);
                    activityIntent.putExtra("roost.type", "roost.water");
                    break;
                case 503: // smoke
                    activityIntent.setClass(this, RoostDeviceInstallActivity.class);
                    activityIntent.putExtra("roost.type", "roost.battery.smoke");
                    break;
                case 504: // garage
                    activityIntent.setClass(this, RoostDeviceInstallActivity.class);
                    activityIntent.putExtra("roost.type", "roost.garage");
                    break;
                case 510: // flood
                    activityIntent.setClass(this, InstallNewDeviceActivity.class);
                    activityIntent.putExtra("device.install.intent.data", "noon.fibaro_flood_sensor");
                    break;
                case 511: // motion
                    activityIntent.setClass(this, InstallNewDeviceActivity.class);
                    activityIntent.putExtra("device.install.intent.data", "noon.fibaro_motion_sensor");
                    break;
                case 512: // smoke
                    activityIntent.setClass(this, InstallNewDeviceActivity.class);
                    activityIntent.putExtra("device.install.intent.data", "noon.fibaro_smoke_sensor");
                    break;
                case 520:
                    activityIntent.setClass(this, InstallNewDeviceActivity.class);
                    activityIntent.putExtra("device.install.intent.data", "noon.aeotec_smart_switch_6");
                    break;
                default:
                    return;
            }

            startActivity(activityIntent);
        }
    }

    /**
     * Acts on a notification carried by the launching intent: it logs an analytics event for the
     * category and opens the matching screen, while categories not listed do nothing. The extra is
     * removed afterwards, so the intent no longer carries it.
     */
    private void handleNotificationData() {
        NotificationData notificationData = getIntent().getParcelableExtra("notification.action.notification.data");
        if (notificationData != null) {
            switch (notificationData.getCategory()) {
                case Incident:
                    sendAnalyticsDataEventContainsUserData("notification_incident_category");
                    openIncidentDetail();
                    break;
                case SMART_CAM:
                    sendAnalyticsDataEventContainsUserData("notification_smart_cam_event_category");
                    openSmartCamEventPlayback(notificationData);
                    break;
                case GeneralEvent:
                    sendAnalyticsDataEventContainsUserData("notification_general_device_event_category");
                    openSenseFeedPage(notificationData);
                    break;
                case DeadDevice:
                    sendAnalyticsDataEventContainsUserData("notification_dead_device_category");
                    openDeadDeviceDetails(notificationData);
                    break;
                case LEAKBOT:
                    sendAnalyticsDataEventContainsUserData("notification_leak_category");
                    getLeakbotData(notificationData);
                    break;
                default:
                    break;
            }
            getIntent().removeExtra("notification.action.notification.data");
        }
    }

    /**
     * Needs both the device id and the home id. It loads every thing in that home, keeps those
     * whose id matches ignoring case, and collects them into one list. An empty list or an error
     * opens nothing; otherwise the first match is passed to the leak screen. The subscription is
     * added to the subscriptions held by the base class.
     */
    private void getLeakbotData(@NonNull NotificationData notificationData) {
        if (notificationData.getId() == null || notificationData.getHomeId() == null) {
            return;
        }
        subscriptions.add(
                apiClient.getThingApiClient().getThings(notificationData.getHomeId())
                        .flatMap(Observable::from)
                        .filter(thing -> thing.getId().equalsIgnoreCase(notificationData.getId()))
                        .toList()
                        .subscribe(new Subscriber<List<Thing>>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onNext(List<Thing> things) {
                                if (things.isEmpty()) {
                                    return;
                                }
                                Intent intent = new Intent(getApplicationContext(), LeakBotLeakActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putParcelable(LeakBotLeakActivity.THING_DATA_KEY, things.get(0));
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                        })
        );
    }

    /**
     * Looks the device up in the in-memory data container by the notification id; a missing id or
     * an unknown device opens nothing.
     */
    private void openDeadDeviceDetails(@NonNull NotificationData notificationData) {
        if (notificationData.getId() == null) {
            return;
        }
        Thing thing = dataManager.getDataContainer().getThingById(notificationData.getId());
        if (thing != null) {
            openDeviceDetailsActivity(thing);
        }
    }

    /**
     * The detail screen receives the device as a parcelable under "thing.data".
     */
    private void openDeviceDetailsActivity(@NonNull Thing thing) {
        Intent intent = new Intent(this, DeviceDetailActivity.class);
        Bundle b = new Bundle();
        b.putParcelable("thing.data", thing);
        intent.putExtras(b);
        startActivity(intent);
    }


    private void openIncidentDetail() {
        startActivity(new Intent(this, IncidentActivity.class));
    }

    /**
     * Forwards the whole notification to the stream screen under the same extra key it arrived
     * with.
     */
    private void openSmartCamEventPlayback(NotificationData notificationData) {
        Intent intent = new Intent(this, HualaiCameraStreamActivity.class);
        intent.putExtra("notification.action.notification.data", notificationData);
        startActivity(intent);
    }

    /**
     * Tries to load the device together with its current state. If that stream fails, the stored
     * device without state is used instead, so the feed page can still open.
     */
    private void openSenseFeedPage(NotificationData notificationData) {
        compositeDisposable.add(ThingsRepositoryExtensionKt.getThingWithState(thingRepository, notificationData.getId()).subscribe(thing -> runSenseFeedActivity(thing, notificationData.getHomeId()),
                throwable -> {
                    Thing deviceWithoutState = dataManager.getDataBaseManager().getDeviceById(notificationData.getId());
                    runSenseFeedActivity(deviceWithoutState, notificationData.getHomeId());
                }));
    }

    /**
     * Opens the sense feed only for a non-null device that belongs to the home named in the
     * notification and has one of the three sense types; anything else is ignored without
     * feedback.
     */
    private void runSenseFeedActivity(@Nullable Thing thing, String homeId) {
        if (thing != null && thing.getHomeId().equals(homeId) && isThingSenseDevice(thing)) {
            Intent intent = new Intent(this, SenseDeviceActivity.class);
            Bundle b = new Bundle();
            b.putString("ThingID", thing.getId());
            b.putParcelable("thing.data", thing);
            intent.putExtras(b);
            startActivity(intent);
        }
    }

    /**
     * Uses an exact, case-sensitive comparison against the three type strings.
     */
    private boolean isThingSenseDevice(Thing thing) {
        return thing.getThingType().equals("neos.smartcam.motion") || thing.getThingType().equals("neos.smartcam.water") || thing.getThingType().equals("neos.smartcam.contact");
    }

    /**
     * Sets the badges from the current active-incident count first, then updates them on each
     * emission of the active-incident stream; errors and completion are ignored. The subscription
     * goes into the base class's subscriptions.
     */
    private void initActiveIncidentChangeObservable() {
        updateBadge(dataManager.getDataContainer().getActiveIncidents().size());
        Subscription activeIncidentSubscription = dataManager.getDataContainer().getActiveIncidentObservable()
                .subscribe(new Subscriber<List<Incident>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<Incident> incidents) {
                        updateBadge(incidents.size());
                    }
                });
        subscriptions.add(activeIncidentSubscription);
    }

    /**
     * Writes the same count to both the tab bar's activity badge and the toolbar menu counter.
     */
    private void updateBadge(int i) {
        if (tabBar != null)
            tabBar.setActivityBadgeValue(i);

        updateMenuIncidentsBadge(i);
    }

    /**
     * Finds the counter inside the second menu item's action view. A count of 0 hides the
     * indicator, while for example 3 shows it with the text "3".
     */
    private void updateMenuIncidentsBadge(int incidentsNumber) {
        if (menu != null) {
            View counterView = menu.findItem(R.id.action_second_item).getActionView();
            TextView tvIncidents = counterView.findViewById(R.id.incidents_counter);
            ConstraintLayout counterLayout = counterView.findViewById(R.id.incidents_indicator);
            if (tvIncidents != null) {
                counterLayout.setVisibility(incidentsNumber == 0 ? View.GONE : View.VISIBLE);
                tvIncidents.setText(String.valueOf(incidentsNumber));
            }
        }
    }

    /**
     * In landscape the toolbar is hidden, as setTabBar also hides the tab bar; in portrait the
     * title follows the selected tab.
     */
    private void initToolBar() {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (toolbar != null)
                toolbar.setVisibility(View.GONE);
        } else {
            if (tabBar != null)
                changeToolText(tabBar.getSelectedItemType());
        }
    }

    /**
     * Tenants without the help-and-feedback screen get the support chat; all others get the help
     * screen.
     */
    private void navigationHelpOnClick() {
        if (!tenantManager.isHelpAndFeedbackScreenAvailable())
            supportChat.showChat();
        else
            openUserHelpView();
    }

    /**
     * The first press opens a 2000 ms exit window and shows a toast; a second press inside that
     * window exits the app. Either way, if no dashboard fragment is found in the fragment manager,
     * tab 0 is selected, which is HOME whenever a home tab is built, because HOME always comes
     * first when present.
     */
    @Override
    public void onBackPressed() {
        if (doubleBackToExitPressedOnce) {
            AppUtils.exitApplication(this);
        } else
            countDownOnExitBackPressed();

        if (getSupportFragmentManager().findFragmentByTag(DashboardFragment.TAG) == null)
            tabBar.selectItem(0);
    }

    /**
     * Every tab change passes through here: it swaps the fragment, retitles the toolbar and shows
     * the second menu item only for ACTIVITY.
     */
    private void updateFragmentAndToolbarText(@NonNull MenuItemType itemType) {
        changeFragmentByMenuId(itemType);
        changeToolText(itemType);
        getChangeMenuSecondItem(itemType);
    }

    /**
     * Replaces the content fragment for the tab and updates the boost icon, which is hidden on
     * SETTINGS and otherwise shown only when the subscription checks pass. Any type not listed
     * falls back to the dashboard.
     */
    private void changeFragmentByMenuId(@NonNull MenuItemType menuItemType) {
        switch (menuItemType) {
            case HOME:
                showDashboard();
                changeBoostToolbarIconVisibility(true);
                break;
            case ACTIVITY:
                replaceFragment(ActivitiesFragment.newInstance(), ActivitiesFragment.TAG, false);
                changeBoostToolbarIconVisibility(true);
                break;
            case PEOPLE:
                replaceFragment(PeopleFragment.newInstance(), PeopleFragment.TAG, false);
                changeBoostToolbarIconVisibility(true);
                break;
            case INSURANCE:
                // Whichever insurance fragment is chosen, it is added under PolicyFragment.TAG.
                replaceFragment(getInsuranceFragmentForCurrentFlavour(), PolicyFragment.TAG, false);
                changeBoostToolbarIconVisibility(true);
                break;
            case SETTINGS:
                replaceFragment(SettingsFragment.newInstance(), SettingsFragment.TAG, false);
                changeBoostToolbarIconVisibility(false);
                break;
            default:
                showDashboard();
                changeBoostToolbarIconVisibility(true);
                break;
        }
    }

    /**
     * Picks the insurance fragment through a chain of app-variant checks in which the first true
     * check wins and InsuranceFragment is the default; only AmFamInsuranceFragment receives
     * incidentTabKey.
     */
    @NonNull
    private Fragment getInsuranceFragmentForCurrentFlavour() {
        return FlavorsUtils.INSTANCE.isANWBAppVariant() ? ANWBInsuranceFragment.newInstance() :
                (FlavorsUtils.INSTANCE.isNeosInsuranceVariant() || FlavorsUtils.INSTANCE.isRetailAppVariant()) ? NeosInsuranceFragment.newInstance() :
                        FlavorsUtils.INSTANCE.isHedgeAppVariant() ? AmFamInsuranceFragment.newInstance(incidentTabKey) :
                                FlavorsUtils.INSTANCE.isAvivaAppVariant() ? new AvivaInsuranceFragment() : InsuranceFragment.newInstance();
    }

    private void showDashboard() {
        replaceFragment(DashboardFragment.newInstance(), DashboardFragment.TAG, false);
    }

    /**
     * HOME, and any type not listed, shows the home name derived from the current home and user;
     * every other tab shows its own tab label.
     */
    private void changeToolText(MenuItemType menuItemType) {
        switch (menuItemType) {
            case HOME:
                setToolbarTitle(PrepareDataHelper.getHomeName(dataManager.getDataBaseManager().getCurrentHome(), dataManager.getDataBaseManager().getCurrentUser()), true);
                break;
            case ACTIVITY:
                setToolbarTitle(getString(R.string.drawer_menu_item_activity));
                break;
            case PEOPLE:
                setToolbarTitle(getString(R.string.drawer_menu_item_people));
                break;
            case INSURANCE:
                setToolbarTitle(getString(R.string.drawer_menu_item_insurance));
                break;
            case SETTINGS:
                setToolbarTitle(getString(R.string.drawer_menu_item_settings));
                break;
            default:
                setToolbarTitle(PrepareDataHelper.getHomeName(dataManager.getDataBaseManager().getCurrentHome(), dataManager.getDataBaseManager().getCurrentUser()), true);
                break;
        }
    }

    /**
     * The delayed reset is what closes the 2000 ms window; onDestroy removes it if it is still
     * pending.
     */
    private void countDownOnExitBackPressed() {
        doubleBackToExitPressedOnce = true;
        Toast.makeText(this, getString(R.string.dashboard_double_click_to_exit_message), Toast.LENGTH_SHORT).show();
        exitAppHandler.postDelayed(() -> doubleBackToExitPressedOnce = false, 2000);
    }

    /**
     * The second menu item is visible only for ACTIVITY; nothing changes until the menu exists.
     */
    private void getChangeMenuSecondItem(MenuItemType itemType) {
        if (menu != null) {
            boolean visible = isSecondItemVisible(itemType);
            menu.findItem(R.id.action_second_item).setVisible(visible);
        }
    }

    private boolean isSecondItemVisible(MenuItemType type) {
        return type == MenuItemType.ACTIVITY;
    }

    /**
     * Reopens the camera installation when the "installation_started" preference is set; the flag
     * is read here but not cleared.
     */
    private void showCameraInstallInterruptedFragmentIfAppropriate() {
        PrefsHelper prefsHelper = new PrefsHelper(this);
        if (prefsHelper.getBoolean("installation_started", false))
            startActivity(new Intent(this, CameraInstallActivity.class));
    }

    /**
     * Only resets the "leakbot_installation_started" preference to false; it starts no screen.
     */
    private void showLeakbotInstallInterruptedFragmentIfAppropriate() {
        new PrefsHelper(this).setBoolean("leakbot_installation_started", false);
    }

    /**
     * Chooses the title text by platform level: Android 6.0 (API 23) and later get one string,
     * older versions another.
     */
    private void setDeleteCameraTitle() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            deleteCameraTitle.setText(R.string.delete_camera_title);
        } else {
            deleteCameraTitle.setText(R.string.delete_camera_title_less_then_android_6);
        }
    }

    /**
     * When the launching intent asks for settings, the settings tab is shown and selected and the
     * boost icon is hidden. This runs after the initial tab is set, so it takes precedence.
     */
    private void shouldOpenSettings() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.getBoolean("open_settings_key", false)) {
            updateFragmentAndToolbarText(MenuItemType.SETTINGS);
            tabBar.selectItem(settingPositionForSubscription);
            toolbarBoost.setVisibility(View.GONE);
        }
    }

    /**
     * Creates the banner view without attaching it, then asks the backend status manager for the
     * current status.
     */
    private void initStatusBanner() {
        statusBannerView = new StatusBannerView(this, tenantManager);
        backendStatusManager.getNewStatus();
    }

    /**
     * Shows status messages in the banner rather than a snackbar, and only when the tenant marks
     * the message as relevant. The banner view is attached on first use and reused after that.
     */
    @Override
    protected void showErrorMessage(SnackBarStatus snackBarStatus) {
        SpannableString message = prepareSnackBarStatusMessage(snackBarStatus);
        if (tenantManager.isStatusBannerMessageRelevant(message.toString(), snackBarStatus)) {
            addBannerViewIfNotPresent();
            statusBannerView.setText(message);
            statusBannerView.adjustBannerToBarStatus(snackBarStatus);
        }
    }

    /**
     * The holder only ever receives this one banner view, so an empty holder means the banner is
     * not attached yet.
     */
    private void addBannerViewIfNotPresent() {
        if (statusBannerHolder.getChildCount() == 0)
            statusBannerHolder.addView(statusBannerView.getView());
    }

    /**
     * Detaches the banner while keeping statusBannerView, so the next message can attach it again.
     */
    @Override
    protected void hideErrorMessage() {
        if (statusBannerHolder.getChildCount() > 0) {
            statusBannerHolder.removeAllViews();
        }
    }

    /**
     * If onboarding left the deep-link flag set, the flag is cleared first and the subscription
     * offer is then opened on top, so the offer appears once per set flag.
     */
    private void adjustForOpeningFromDeeplink() {
        PrefsHelper helper = new PrefsHelper(this);
        if (helper.getBoolean(OnboardingActivity.deepLinkIntentPrefsKey, false)) {
            resetDeeplinkFlag();
            showBoostOffer();
        }
    }

    private void showBoostOffer() {
        runActivityWithoutFinish(SubscriptionOfferActivity.class, new Bundle());
    }

    private void resetDeeplinkFlag() {
        PrefsHelper helper = new PrefsHelper(this);
        helper.setBoolean(OnboardingActivity.deepLinkIntentPrefsKey, false);
    }

    /**
     * Shows the liftoff overlay over mainView and switches to the settings tab at
     * settingPositionForSubscription, the same steps as the boost button.
     */
    public void showNeosBoostHelpScreen() {
        LiftoffLayoutViewModel liftoffLayoutViewModel = new LiftoffLayoutViewModel(this);
        liftoffLayoutViewModel.showLiftoffView(mainView);
        updateFragmentAndToolbarText(MenuItemType.SETTINGS);
        tabBar.selectItem(settingPositionForSubscription);
    }

    /**
     * Clears "DASHBOARD_TIPS_SEEN" so the dashboard hints can show again, then selects tab 0,
     * which is the home tab whenever one is built.
     */
    public void goToDashboardAndShowHints() {
        PrefsHelper prefsHelper = new PrefsHelper(this);
        prefsHelper.setBoolean("DASHBOARD_TIPS_SEEN", false);
        if (tabBar != null)
            tabBar.selectItem(0);
    }
}
