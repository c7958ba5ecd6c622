/*
 * Gives every screen of the app a shared lifecycle on top of the core base activity. In onCreate
 * it sets the layout, counts launches per class, injects dependencies, and registers two
 * not-exported receivers: one for token refresh failure and one for the kill switch. It then sets
 * up the toolbar, hands control to the subclass through onActivityReady, and subscribes to
 * internet, hub, location, backend and Pusher streams, whose emissions recompute a status banner.
 * onStart and onStop drive the lifecycle manager, so coming back from background refreshes data
 * and restarts Pusher, and going to background stops it. The subscription list and the disposable
 * are released together by unsubscribe.
 */
package com.brimelio.homeinsurance.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.SpannableString;
import android.text.style.CharacterStyle;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.brimelio.homeinsurance.NeosApplication;
import com.brimelio.homeinsurance.activities.dashboards.DashboardActivity;
import com.brimelio.homeinsurance.activities.dashboards.HelpPageActivity;
import com.brimelio.homeinsurance.activities.self_install.HubSetUpActivity;
import com.brimelio.homeinsurance.activities.self_install.leakbot.LeakBotInstallActivity;
import com.brimelio.homeinsurance.activities.settings.HomeChooserActivity;
import com.brimelio.homeinsurance.backend.requests.client.ApiClient;
import com.brimelio.homeinsurance.data.DataManager;
import com.brimelio.homeinsurance.helpers.ProgressHelper;
import com.brimelio.homeinsurance.managers.BackendStatusManager;
import com.brimelio.homeinsurance.receivers.PusherReceiver;
import com.brimelio.homeinsurance.utils.menu.MenuTintUtils;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.pusher.client.connection.ConnectionState;

import io.reactivex.disposables.CompositeDisposable;
import io.belvadex.shipbooksdk.Log;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import rx.Subscriber;
import rx.Subscription;

import uk.co.elnero.android.core_android.ui.TextFont;
import uk.co.elnero.android.core_android.ui.materialdialog.DialogHelper;
import uk.co.elnero.android.core_android.ui.snackbar.SnackBarStatus;
import uk.co.elnero.android.core_data.backend.APIMultiRequestState;
import uk.co.elnero.android.core_data.backend.models.Incident;
import uk.co.elnero.android.core_data.backend.models.thing.Thing;
import uk.co.elnero.android.core_data.db.prefs.PrefsHelper;
import uk.co.elnero.android.core_injection.modules.analytics.AnalyticsManager;
import uk.co.elnero.android.core_injection.modules.autoarming.AutoArmingManager;
import uk.co.elnero.android.core_injection.modules.firmware_update.camera_overlay.FirmwareUpdateManager;
import uk.co.elnero.android.core_injection.modules.inapprating.InAppRatingManager;
import uk.co.elnero.android.core_injection.modules.repositories.repositories.ContentRepository;
import uk.co.elnero.android.core_injection.modules.repositories.repositories.SubscriptionRepository;
import uk.co.elnero.android.core_injection.modules.repositories.repositories.ThingRepository;
import uk.co.elnero.android.core_injection.modules.repositories.repositories.TokenRepository;
import uk.co.elnero.android.core_injection.modules.repositories.repositories.UserRepository;
import uk.co.elnero.android.core_injection.modules.servicesstate.ServicesStateManager;
import uk.co.elnero.android.core_injection.modules.shared_preferences.SharedPreferencesInterface;
import uk.co.elnero.android.core_injection.modules.support.SupportChatManger;
import uk.co.elnero.android.core_tenant.FlavorsUtils;
import uk.co.elnero.android.core_tenant.TenantManager;
import uk.co.elnero.android.feature_onboarding.ui.OnboardingActivity;
import uk.co.elnero.retail.android.R;

public abstract class BaseActivity extends uk.co.elnero.android.core_android.base.BaseActivity {

    /**
     * Every injected field is null until the component injects this activity partway through
     * onCreate, so nothing that runs earlier may touch them.
     */
    @Inject
    public UserRepository userRepository;
    @Inject
    public TokenRepository tokenRepository;
    @Inject
    public FirebaseRemoteConfig firebaseRemoteConfig;
    @Inject
    public DataManager dataManager;
    @Inject
    public ServicesStateManager servicesStateManager;
    @Inject
    public PusherReceiver pusherReceiver;
    @Inject
    public ApiClient apiClient;
    @Inject
    public BackendStatusManager backendStatusManager;
    @Inject
    public AnalyticsManager analyticsManager;
    @Inject
    public TenantManager tenantManager;
    @Inject
    public SupportChatManger supportChat;
    @Inject
    public ContentRepository contentRepository;
    @Inject
    protected SharedPreferencesInterface sharedPreferencesInterface;
    @Inject
    protected FirmwareUpdateManager firmwareUpdateManager;
    @Inject
    protected ThingRepository thingRepository;
    @Inject
    protected SubscriptionRepository subscriptionRepository;
    @Inject
    protected AutoArmingManager autoArmingManager;
    @Inject
    protected InAppRatingManager inAppRatingManager;

    /**
     * Created in onCreate and set to null by unsubscribe, so it is only usable between those two
     * points.
     */
    protected CompositeDisposable compositeDisposable;
    /**
     * Stays null when the layout has no view with the toolbar id; the toolbar helpers below check
     * for that.
     */
    protected Toolbar toolbar;
    /**
     * Shared by the lifecycle listeners and by one-off API requests; unsubscribe cancels every
     * entry at once and replaces the list with null.
     */
    protected List<Subscription> subscriptions;
    private ProgressHelper progressHelper;
    /**
     * Kept so that onDestroy can unregister exactly the instance registered in onCreate.
     */
    private BroadcastReceiver refreshTokenErrorReceiver;
    private BroadcastReceiver killSwitchMessageReceiver;

    /**
     * Built in the constructor, so getProgressHelper returns a non-null helper even before
     * onCreate runs.
     */
    public BaseActivity() {
        progressHelper = new ProgressHelper(this);
    }

    /**
     * The trailing dot matters: replacing the prefix with it leaves "subpackage.ClassName" rather
     * than ".subpackage.ClassName".
     */
    private final static String ACTIVITY_PACKAGE_NAME = "com.brimelio.homeinsurance.activities.";

    /**
     * Derives the analytics name from the class name: drop the activities package prefix, split on
     * dots and keep the second segment. For example,
     * "com.brimelio.homeinsurance.activities.dashboards.DashboardActivity" becomes
     * "dashboards.DashboardActivity", which gives "DashboardActivity". The subclass must sit in a
     * subpackage of activities. A class directly in that package leaves a single segment, and
     * names[1] then throws ArrayIndexOutOfBoundsException.
     */
    public final String getScreenNameForAnalytics() {

        String screenName = this.getClass().getName();
        screenName = screenName.replace(ACTIVITY_PACKAGE_NAME, "");
        String[] names = screenName.split("\\.");
        screenName = names[1];

        return screenName;
    }

    /**
     * Must return a layout resource; onCreate inflates it first, before views are bound or the
     * toolbar is looked up.
     */
    protected abstract int getLayout();

    /**
     * -1 means no container. Subclasses that call replaceFragment or showFragment must override
     * this with a real view id, because the transactions pass it unchanged.
     */
    protected int getFragmentContainerId() {
        return -1;
    }

    /**
     * The stack trace is printed only for a non-null throwable, but the value is passed to
     * Crashlytics in either case.
     */
    protected void logException(Throwable throwable) {
        if (throwable != null) {
            throwable.printStackTrace();
        }

        FirebaseCrashlytics.getInstance().recordException(throwable);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view has to exist before ButterKnife.bind and initToolBar, because both look
        // up views in it.
        this.setContentView(getLayout());
        PrefsHelper prefsHelper = new PrefsHelper(this);
        // Launch counts are stored per simple class name and default to -1, so the first launch
        // stores 0, the second 1, and so on.
        int launches = prefsHelper.getInt(this.getClass().getSimpleName(), -1);
        launches++;
        prefsHelper.setInt(this.getClass().getSimpleName(), launches);
        subscriptions = new ArrayList<>();
        compositeDisposable = new CompositeDisposable();
        ButterKnife.bind(this);
        ((NeosApplication) getApplication()).getComponent().inject(this);
        initBroadcastStatusesReceiver();
        initKillSwitchReceiver();
        initToolBar();
        // The toolbar is already set up at this point, so subclasses can set titles here; the
        // banner subscriptions are attached only after the subclass has finished.
        onActivityReady(savedInstanceState);
        initConnectionChangeObservables();
        initIncidentsChangeListener();
        // Send analytics event with screen name.
        sendViewInformationAnalyticsEvent(getScreenNameForAnalytics());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each receiver is unregistered once and then set to null, so a second teardown skips it
        // rather than unregistering it again.
        if (refreshTokenErrorReceiver != null) {
            unregisterReceiver(refreshTokenErrorReceiver);
            refreshTokenErrorReceiver = null;
        }

        if (killSwitchMessageReceiver != null) {
            unregisterReceiver(killSwitchMessageReceiver);
            killSwitchMessageReceiver = null;
        }

        unsubscribe();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart passes 1 and onStop passes -1; the lifecycle manager uses these paired calls to
        // decide wasInBackground and isInBackground.
        dataManager.getLifecycleManager().updateActivityState(1);
        // The analytics event needs a current home and user, and
        // sendAnalyticsDataEventContainsUserData checks for both.
        if (dataManager.getLifecycleManager().wasInBackground()) {
            sendAnalyticsDataEventContainsUserData("app_opened_from_background");
        }
        refreshDataIfAppWasInBackground();
        // Acknowledges unconfirmed incidents each time a screen becomes visible, not only when the
        // incident list changes.
        updateCurrentIncidents();
    }

    /**
     * Hook with an empty body for subclasses; nothing in this class calls it.
     */
    protected void onDataRefreshed() {
    }

    @Override
    protected void onStop() {
        super.onStop();
        dataManager.getLifecycleManager().updateActivityState(-1);
        // Called after the state update above, so the background check already counts this
        // activity as stopped.
        stopPusherIfNeeded();
    }

    protected abstract void onActivityReady(Bundle savedInstanceState);

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Icons are tinted after super has built the menu, and super's return value is passed
        // through unchanged.
        boolean onCreateOptionsMenu = super.onCreateOptionsMenu(menu);
        MenuTintUtils.tintAllIcons(menu, ContextCompat.getColor(this, R.color.accent));
        return onCreateOptionsMenu;
    }

    protected void openUserHelpView() {
        // The help page is opened when the tenant supports it; otherwise the support chat is shown
        // instead.
        if (tenantManager.isHelpAndFeedbackScreenAvailable()) {
            startActivity(new Intent(this, HelpPageActivity.class));
        } else {
            supportChat.showChat();
        }
    }

    protected void adjustToolbarMenuToTenant(Menu menu) {
        if (menu == null) return;
        // The menu must contain R.id.action_chat, because findItem returns null for a missing id
        // and setIcon would then throw.
        menu.findItem(R.id.action_chat).setIcon(R.drawable.help_icon);

    }

    private void unsubscribe() {
        // Null after a previous call, so the method can run more than once, for example from a
        // request callback and then from onDestroy.
        if (subscriptions != null) {
            for (Subscription subscription : subscriptions) {
                if (subscription != null) {
                    subscription.unsubscribe();
                }
            }

            subscriptions = null;
        }
        // Dispose is skipped if the disposable was already disposed; the field is set to null only
        // when this call disposes it.
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
            compositeDisposable = null;
        }
    }

    protected void changeNetworkBottomSheet() {
        // Status streams may emit on any thread, and the show and hide hooks touch views, so the
        // decision and the UI change are posted to the main thread together.
        runOnUiThread(() -> {
            SnackBarStatus
                    snackBarStatus = getSnackBarStatus();
            // NONE hides the banner; any other status is passed to the subclass's
            // showErrorMessage, which does nothing unless overridden.
            if (snackBarStatus == SnackBarStatus.NONE) {
                hideErrorMessage();
            } else {
                showErrorMessage(snackBarStatus);
            }
        });
    }

    private void initBroadcastStatusesReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        // The action name carries the build flavour, so each flavour only receives its own
        // broadcasts.
        intentFilter.addAction("uk.co.elnero.android.core_data.broadcast.refresh.token.error." + FlavorsUtils.INSTANCE.getBuildFlavour());
        refreshTokenErrorReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // On a token refresh failure the user is sent back to onboarding, to the intro or
                // to login depending on the tenant.
                Intent intent1 = new Intent(BaseActivity.this, OnboardingActivity.class);
                intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                if (tenantManager.shouldShowIntroFragment()) {
                    intent1.putExtra(OnboardingActivity.startScreen, OnboardingActivity.showIntro);
                } else {
                    intent1.putExtra(OnboardingActivity.startScreen, OnboardingActivity.showLogin);
                }
                // finishAffinity closes every activity of this task before onboarding starts, so
                // back cannot return to signed-in screens.
                BaseActivity.this.finishAffinity();
                BaseActivity.this.startActivity(intent1);
            }
        };

        registerNotExportedReceiver(refreshTokenErrorReceiver, intentFilter);
    }

    private void initKillSwitchReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("uk.co.elnero.android.core_data.broadcast.kill.switch.message." + FlavorsUtils.INSTANCE.getBuildFlavour());
        killSwitchMessageReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Shows the kill-switch dialog on this screen; the dialog leads to the store
                // listing.
                BaseActivity.this.showKillMessage();
            }
        };

        registerNotExportedReceiver(killSwitchMessageReceiver, intentFilter);
    }

    /**
     * Only this app's own broadcasts reach the receiver: from API 33 through the not-exported
     * flag, before that through a signature permission that only this app holds.
     */
    private void registerNotExportedReceiver(BroadcastReceiver receiver, IntentFilter intentFilter) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, intentFilter, getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null);
        }
    }

    private void initConnectionChangeObservables() {
        // Each stream's value is ignored, and every emission triggers a full recompute through
        // getSnackBarStatus. The internet stream has no distinctUntilChanged, so repeated equal
        // values each cause a recompute.
        Subscription subscription = servicesStateManager.getInternetErrorMessageStateChangeObservable()
                .subscribe(status -> changeNetworkBottomSheet(), Throwable::printStackTrace);
        subscriptions.add(subscription);

        subscription = dataManager.getDataContainer().getHubConnectionStateObservable()
                .distinctUntilChanged()
                .subscribe(status -> changeNetworkBottomSheet(), Throwable::printStackTrace);
        subscriptions.add(subscription);

        subscription = servicesStateManager.getLocationStateChangeObservable()
                .distinctUntilChanged()
                .subscribe(status -> changeNetworkBottomSheet(), Throwable::printStackTrace);
        subscriptions.add(subscription);


        subscription = backendStatusManager.getStatusStateChangeObservable()
                .distinctUntilChanged()
                .subscribe(status -> changeNetworkBottomSheet(), Throwable::printStackTrace);
        subscriptions.add(subscription);

        // Pusher states do not affect the banner. Only a transition to CONNECTED matters, and it
        // triggers a full cache reload.
        subscription = pusherReceiver.getPusherStateChangeObservable()
                .subscribe(new Subscriber<ConnectionState>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }

                    @Override
                    public void onNext(ConnectionState state) {
                        if (state == ConnectionState.CONNECTED) {
                            refreshDataRequest();
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    private SnackBarStatus getSnackBarStatus() {
        // The flavour check comes first: in that variant only the hub banner can appear, and only
        // on DashboardActivity when the hub is disconnected, no master device is installed and the
        // other variant check is false.
        if (FlavorsUtils.INSTANCE.isANWBAppVariant()) {
            if (dataManager.getDataContainer().isHubConnected || dataManager.getDataBaseManager().isMasterDeviceInstalled() || FlavorsUtils.INSTANCE.isRetailOrAvivaAppVariant()) {
                return SnackBarStatus.NONE;
            } else {
                return this instanceof DashboardActivity ? SnackBarStatus.HUB : SnackBarStatus.NONE;
            }
        } else {
            // The checks run in priority order: internet, then backend, then geofence. With no
            // internet and a backend problem, a plain screen shows INTERNET. HubSetUpActivity
            // shows NONE for both, because it is excluded from the backend check too.
            if (servicesStateManager.isInternetErrorMessageVisible()) {
                return !(this instanceof HubSetUpActivity) && !(this instanceof LeakBotInstallActivity) ? SnackBarStatus.INTERNET : SnackBarStatus.NONE;
            } else if (backendStatusManager.isProblemWithBackend()) {
                return !(this instanceof HubSetUpActivity) ? SnackBarStatus.BACKEND : SnackBarStatus.NONE;
            } else if (dataManager.getGeoFenceData().isGeoFenceAllowed() && !servicesStateManager.isLocationEnabled() && dataManager.getDataContainer().isFeatureEnable("geofencing"))
                return this instanceof DashboardActivity ? SnackBarStatus.GEO_FENCE : SnackBarStatus.NONE;
        }
        // Reached when no condition matched, or when a matched branch returned NONE for this
        // screen type.
        return SnackBarStatus.NONE;
    }

    public void showNoInternetConnectionSnackbar() {
        showErrorMessage(SnackBarStatus.INTERNET);
    }

    /**
     * Empty hook; subclasses that have a banner override it together with hideErrorMessage and
     * getErrorMessageLayout.
     */
    protected void showErrorMessage(SnackBarStatus snackBarStatus) {

    }

    protected int getErrorMessageLayout() {
        return -1;
    }

    protected void hideErrorMessage() {

    }

    protected SpannableString prepareSnackBarStatusMessage(SnackBarStatus snackBarStatus) {
        // A null style means plain text; only the HUB, BACKEND and GEO_FENCE cases set a span.
        CharacterStyle cs = null;
        String text;
        int start = 0;
        int end = 0;
        switch (snackBarStatus) {
            case INTERNET:
                text = getString(R.string.general_internet_connection_error);
                break;
            case HUB:

                text = getString(dataManager.getDataContainer().isNetworkSectionSupported() ? R.string.general_hub_connection_error : R.string.general_hub_connection_error_old_hub);
                if (dataManager.getDataContainer().isNetworkSectionSupported()) {
                    // Underlines the last 14 characters. For a 50-character message the span
                    // covers 36 to 50; the string must be at least 14 characters long, or setSpan
                    // throws because start is negative.
                    start = text.length() - 14;
                    end = text.length();
                    cs = new UnderlineSpan();
                }
                break;
            case BACKEND:
                // Requires an incident to be stored in the status manager; the whole incident name
                // is made bold, from 0 to its length.
                text = backendStatusManager.getStatusIncident().getName();
                end = text.length();
                cs = new StyleSpan(android.graphics.Typeface.BOLD);
                break;
            case GEO_FENCE:
                text = getString(R.string.general_geo_fence_location_error);
                // Same pattern as HUB with the last 15 characters: a 60-character message is
                // underlined from 45 to 60.
                start = text.length() - 15;
                end = text.length();
                cs = new UnderlineSpan();
                break;
            default:
                // NONE and any unhandled status give an empty, unstyled string.
                text = "";
        }

        SpannableString spannableString = new SpannableString(text);
        if (cs != null) {
            // Flag 0 is passed as the span flags.
            spannableString.setSpan(cs, start, end, 0);
        }

        return spannableString;
    }

    public void setToolbarTitle(String title) {
        setToolbarTitle(title, false);
    }

    public void setToolbarTitle(String title, boolean showArrow) {
        setToolbarTitle(title, null, showArrow);
    }

    public void setToolbarTitle(String title, String subtitle, boolean showArrow) {
        if (toolbar != null) {
            List<Thing> thingsList = dataManager.getDataBaseManager().getDevicesForCurrentHome();
            // The home chooser arrow is offered only when the caller asks for it and a device list
            // exists for the current home.
            showArrow = showArrow && thingsList != null;

            // With the custom title view, the action bar's own title is hidden so that the title
            // does not appear twice; without it, the action bar title is used instead.
            TextView tvToolbarTitle = toolbar.findViewById(io.intercom.android.R.id.toolbar_title);
            View vsIcon = toolbar.findViewById(R.id.toolbar_arrow);
            if (tvToolbarTitle != null) {
                if (getSupportActionBar() != null) {
                    getSupportActionBar().setDisplayShowTitleEnabled(false);
                }
                tvToolbarTitle.setText(title);
                // On tap the listener detaches itself before starting HomeChooserActivity, so
                // repeated taps open one chooser. It stays detached until setToolbarTitle runs
                // again.
                tvToolbarTitle.setOnClickListener(showArrow ? v -> {
                    if (dataManager.getDataContainer().getHomesList() != null) {
                        v.setOnClickListener(null);
                        Intent intent = new Intent(BaseActivity.this, HomeChooserActivity.class);
                        startActivity(intent);
                    }
                } : null);
                // Called only inside the toolbar null check, which setToolbarSubtitle itself
                // relies on.
                setToolbarSubtitle(subtitle);
            } else if (getSupportActionBar() != null) {
                getSupportActionBar().setTitle(title);
            }

            if (vsIcon != null) {
                vsIcon.setVisibility(showArrow ? View.VISIBLE : View.GONE);
                // This listener is set even when the arrow is hidden. It checks the home list from
                // the database manager, while the title listener checks the data container.
                vsIcon.setOnClickListener(v -> {
                    if (dataManager.getDataBaseManager().getHomesList() != null) {
                        v.setOnClickListener(null);
                        Intent intent = new Intent(BaseActivity.this, HomeChooserActivity.class);
                        startActivity(intent);
                    }
                });
            }
        }
    }

    public void setToolbarSubtitle(String subtitle) {
        // Requires a non-null toolbar; unlike the other toolbar helpers, this method does not
        // check for null.
        TextView tvToolbarTitle = toolbar.findViewById(R.id.toolbar_subtitle);
        if (tvToolbarTitle != null) {
            // Passing null hides the subtitle view; any other string, even an empty one, shows it.
            if (subtitle != null) {
                tvToolbarTitle.setVisibility(View.VISIBLE);
                tvToolbarTitle.setText(subtitle);
            } else {
                tvToolbarTitle.setVisibility(View.GONE);
            }
        }
    }

    public void setOnToolBarClick(View.OnClickListener listener) {
        if (toolbar != null) {
            toolbar.setNavigationOnClickListener(listener);
        }
    }

    public boolean isHomeNameOnToolBar() {
        boolean state = false;
        if (toolbar != null) {
            View vsIcon = toolbar.findViewById(R.id.toolbar_arrow);
            if (vsIcon != null) {
                // True only when the layout has the arrow view and setToolbarTitle last made it
                // visible.
                state = vsIcon.getVisibility() == View.VISIBLE;
            }
        }

        return state;
    }

    public void changeActionArrowVisibility(boolean visible) {
        if (getSupportActionBar() != null) {
            // Both flags are switched together so that the up arrow shows or hides as a unit.
            getSupportActionBar().setDisplayHomeAsUpEnabled(visible);
            getSupportActionBar().setDisplayShowHomeEnabled(visible);
        }
    }

    private void initToolBar() {
        // The toolbar is looked up by an id from the chat library's resources, and setToolbarTitle
        // finds its title view the same way.
        toolbar = findViewById(io.intercom.android.R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            updateToolbarFont(toolbar);
            // Every screen except DashboardActivity gets an up arrow that simply finishes the
            // activity.
            if (getSupportActionBar() != null && !(this instanceof DashboardActivity)) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setDisplayShowHomeEnabled(true);
                toolbar.setNavigationOnClickListener(view -> finish());
            }
        }
    }

    public void replaceFragment(Fragment fragment, String tag, boolean backStack) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace removes the fragments currently in the container; showFragment below uses add
        // and stacks the new fragment on top instead.
        transaction.replace(getFragmentContainerId(), fragment, tag);
        if (backStack) {
            // The back stack entry has no name, so popping it by name is not possible.
            transaction.addToBackStack(null);
        }

        // The commit is allowed after the state has been saved; the change may then be lost if the
        // activity is recreated.
        transaction.commitAllowingStateLoss();
    }

    public void showFragment(Fragment fragment, String tag, boolean backStack) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(getFragmentContainerId(), fragment, tag);
        if (backStack) {
            transaction.addToBackStack(null);
        }

        transaction.commitAllowingStateLoss();
    }

    public void showFragmentWithAnimation(Fragment fragment, String tag, int animIn, int animOut, boolean backStack) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The two animations apply to enter and exit only; no pop animations are set.
        transaction.setCustomAnimations(animIn, animOut);
        transaction.add(getFragmentContainerId(), fragment, tag);
        if (backStack) {
            transaction.addToBackStack(null);
        }

        transaction.commitAllowingStateLoss();
    }

    public void runActivity(Class<?> targetActivity, Bundle bundle) {
        Intent intent = new Intent(this, targetActivity);
        // A null bundle starts the target with no extras; this activity then finishes, so back
        // does not return here.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        finish();
    }

    public void runActivityWithoutFinish(Class<?> targetActivity, Bundle bundle) {
        Intent intent = new Intent(this, targetActivity);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void runActivityForResult(Class<?> targetActivity, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, targetActivity);
        // The bundle goes straight into putExtras, without the null check the other run helpers
        // apply.
        intent.putExtras(bundle);
        startActivityForResult(intent, requestCode);
    }

    public void runActivityWithCleanBackStack(Class<?> targetActivity, Bundle bundle) {
        Intent intent = new Intent(this, targetActivity);
        // CLEAR_TOP removes the activities above an existing instance of the target in this task,
        // and this activity also finishes itself.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        finish();
    }

    public ProgressHelper getProgressHelper() {
        return progressHelper;
    }

    public void logOutUser() {
        // Logging out runs entirely through revokeOauth, which ends in openLoginActivity.
        revokeOauth();
    }

    public void restartApplication() {
        // Disconnects Pusher and reopens onboarding in a new task without clearing any stored user
        // data, unlike logOutUser.
        pusherReceiver.disconnectPusher();
        Intent intent = new Intent(this, OnboardingActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    protected void sendTokenIfNeeded() {
        // The push token is sent only when a login token is stored.
        if (tokenRepository.getStoredToken() != null) {
            dataManager.getNotificationDataManager().sendToken(getApplication(), FirebaseInstanceId.getInstance().getToken(), apiClient);
        }
    }

    protected void clearUserData() {
        // Chat visitor, Pusher, tokens, user data, the saved hub id and the push token are all
        // cleared. Pusher is disconnected before the tokens it would use are removed.
        supportChat.clearVisitor();
        pusherReceiver.disconnectPusher();
        tokenRepository.clearTokenData();
        dataManager.clearUserData(true);
        dataManager.getDataContainer().setSavedHubId(null);
        dataManager.getNotificationDataManager().cleanToken();
    }

    protected void changeActionBarColor(@ColorRes int color) {
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            // The flag is needed for setStatusBarColor to take effect; the colour is resolved from
            // a resource id, not passed as an ARGB value.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(this, color));
        }
    }

    private void showKillMessage() {
        // The message text is formatted with a fixed argument. The dialog's button handler opens
        // the store listing.
        String message = String.format(getString(R.string.kill_switch_message_text), "3.15.0");
        DialogHelper.showInfoMessage(this, getString(R.string.kill_switch_message_title),
                message, (dialog, which) -> {
                    openAndroidMarket();
                });
    }

    public void openAndroidMarket() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // ACTION_VIEW with a market URI; if no installed app handles the scheme, startActivity
        // throws ActivityNotFoundException.
        intent.setData(Uri.parse(String.format("market://details?id=%s", "uk.co.elnero.android")));
        startActivity(intent);
    }

    private void updateToolbarFont(Toolbar toolbar) {
        try {
            // Reads the toolbar's private title view by reflection. If the field is missing or not
            // accessible, the exception is dropped and the default font stays.
            Field titleField = toolbar.getClass().getDeclaredField("mTitleTextView");
            titleField.setAccessible(true);
            TextView toolbarTitleTextView = (TextView) titleField.get(toolbar);
            // The title view can still be null here if no title has been set yet.
            if (toolbarTitleTextView != null) {
                toolbarTitleTextView.setTypeface(TextFont.NORMAL.asTypeface(this));
            }
        } catch (NoSuchFieldException | IllegalAccessException ex) {
        }
    }

    private void stopPusherIfNeeded() {
        // Runs only once the whole app is in background, not on every screen change. The true
        // argument marks background for Pusher, matching startPusher's false.
        if (dataManager.getLifecycleManager().isInBackground()) {
            pusherReceiver.changeApplicationState(true);
            servicesStateManager.stopRepeatingInternetCheck();
        }
    }

    private void refreshDataIfAppWasInBackground() {
        // After any background period, the internet check restarts and the backend status is
        // fetched again. A long absence reloads incidents before Pusher starts; a short one starts
        // Pusher at once.
        if (dataManager.getLifecycleManager().wasInBackground()) {
            servicesStateManager.startRepeatingInternetCheck();
            backendStatusManager.getNewStatus();
            boolean registrationInProgress = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("is_registration_in_progress", false);
            if (dataManager.getLifecycleManager().wasInBackgroundForLongTime()) {
                refreshIncidentData();
            } else {
                startPusher();
            }
        }
    }

    private boolean isCacheDataMissing() {
        return dataManager.getDataContainer() == null || dataManager.getDataBaseManager().getCurrentHome() == null;
    }

    private void refreshIncidentData() {
        // Skipped without a current home; in that case Pusher is not started on this path either.
        if (dataManager.getDataBaseManager() != null && dataManager.getDataBaseManager().getCurrentHome() != null)
            subscriptions.add(apiClient.getIncidents(dataManager.getDataBaseManager().getCurrentHome().getId(), true).subscribe(new Subscriber<List<Incident>>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(e);
                    // unsubscribe releases the whole subscription list and the disposable of this
                    // activity, not only this request.
                    unsubscribe();
                }

                @Override
                public void onNext(List<Incident> incidents) {
                    unsubscribe();
                    // Pusher starts only after incidents load successfully; on error it is not
                    // started from here.
                    startPusher();
                }
            }));
    }

    private void startPusher() {
        // false marks the app as foreground for the Pusher receiver.
        pusherReceiver.changeApplicationState(false);
    }

    private void refreshDataRequest() {
        // Triggered each time Pusher reports CONNECTED; the result itself is not read, and the
        // first value or an error releases all subscriptions.
        subscriptions.add(apiClient.getAllCacheData().subscribe(new Subscriber<APIMultiRequestState>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
                unsubscribe();
            }

            @Override
            public void onNext(APIMultiRequestState apiMultiRequestState) {
                unsubscribe();
            }
        }));
    }

    private void initIncidentsChangeListener() {
        // Subscribes on the API client's scheduler, which is why updateCurrentIncidents posts its
        // work to the UI thread.
        Subscription subscription = dataManager.getDataContainer().getActiveIncidentObservable()
                .subscribeOn(apiClient.getSchedulersProvider().provideSubscriberScheduler())
                .subscribe(new Subscriber<List<Incident>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<Incident> incidents) {
                        updateCurrentIncidents();
                    }
                });
        subscriptions.add(subscription);
    }

    private void updateCurrentIncidents() {
        // Needs a stored login token and a foreground app; otherwise incident changes are ignored.
        if (tokenRepository.getStoredToken() != null && !dataManager.getLifecycleManager().isInBackground()) {
            runOnUiThread(() -> updateAllIncidentsStates("acknowledge"));
        }
    }

    private void updateAllIncidentsStates(String incidentState) {
        List<Incident> incidents = dataManager.getDataContainer().getActiveIncidents();
        // Only incidents whose state is "unconfirmed" in any letter case are sent the given state.
        // With three active incidents in states "UNCONFIRMED", "acknowledged" and "unconfirmed",
        // two requests are made.
        for (Incident incident : incidents) {
            if ("unconfirmed".equalsIgnoreCase(incident.getState())) {
                // Requires a current home, because getId is read from it for every matching
                // incident.
                subscriptions.add(apiClient.updateIncidentState(dataManager.getDataBaseManager().getCurrentHome().getId(), incident.getId(), incidentState)
                        .subscribe(new Subscriber<Void>() {
                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                                FirebaseCrashlytics.getInstance().recordException(e);
                            }

                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onNext(Void aVoid) {
                            }
                        }));
            }
        }
    }

    private void revokeOauth() {
        // Pusher is disconnected and the local database deleted before the revoke call starts, so
        // local data is gone whatever the server replies.
        pusherReceiver.disconnectPusher();
        dataManager.getDataBaseManager().deleteDB();
        // The lambda is the suspend block of launch: it runs on the main dispatcher, and cont is
        // the coroutine continuation passed through to revokeUserOauth.
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, (scope, cont) ->
                tokenRepository.revokeUserOauth(() -> {
                    // The callback returns null because Kotlin expects Unit from the Java side;
                    // opening login also clears the remaining user data.
                    openLoginActivity();
                    return null;
                }, cont));
    }

    private void openLoginActivity() {
        // User data is cleared before finishAffinity, so no signed-in screen remains in the task
        // when onboarding starts.
        clearUserData();
        Intent intent = new Intent(this, OnboardingActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (tenantManager.shouldShowIntroFragment()) {
            intent.putExtra(OnboardingActivity.startScreen, OnboardingActivity.showIntro);
        } else {
            intent.putExtra(OnboardingActivity.startScreen, OnboardingActivity.showLogin);
        }
        finishAffinity();
        startActivity(intent);
    }

    public void sendAnalyticsDataEventContainsUserData(String eventKey) {
        if (canSendAnalyticsEvent()) {
            // Adds home id, home address, user id and a timestamp to the event; the check above
            // ensures home and user exist.
            analyticsManager.sendEventWithAdditionalInfo(eventKey, getUserInfoToAnalytics());
        }
    }

    @Override
    public void sendButtonClickAnalyticsEvent(String label) {
        if (canSendAnalyticsEvent())
            analyticsManager.sendEvent("button_tapped", "button_label", label.replace(" ", "_"));
    }

    public void sendViewInformationAnalyticsEvent(String viewName) {
        if (canSendAnalyticsEvent())
            analyticsManager.sendEvent("screen_viewed", "viewName", viewName);
    }

    Boolean canSendAnalyticsEvent() {
        // All four values must be non-null, so events are dropped before login or while no home is
        // selected.
        return dataManager.getDataBaseManager().getCurrentHome() != null &&
                dataManager.getDataBaseManager().getCurrentUser() != null &&
                dataManager.getDataBaseManager().getCurrentUser().getId() != null &&
                dataManager.getDataBaseManager().getCurrentHome().getId() != null;
    }

    private Bundle getUserInfoToAnalytics() {

        // The pattern is day, month, year, then hour on the 12-hour clock, minutes and seconds,
        // with no separators, in the default time zone.
        String timestamp = new SimpleDateFormat("ddMMyyyyhhmmss").format(new Date());

        Bundle params = new Bundle();
        params.putString("home_id", dataManager.getDataBaseManager().getCurrentHome().getId());
        params.putString("user_address", dataManager.getDataBaseManager().getCurrentHome().getAddress());
        params.putString("user_id", dataManager.getDataBaseManager().getCurrentUser().getId());
        params.putString("timestamp", timestamp);
        return params;
    }

    public void logDeviceInstallationErrorEvent(String device, String errorMessage) {

        // Nothing is logged when either argument is null. The user and home are read without the
        // analytics check, so both must exist.
        if (device != null && errorMessage != null) {
            StringBuilder errMess = new StringBuilder(device);
            String bodyBdMessage = " UserId: " + dataManager.getDataBaseManager().getCurrentUser().getId() +
                    " HomeId: " + dataManager.getDataBaseManager().getCurrentHome().getId() +
                    " Error: " + errorMessage;
            // For device "sensor" and error "timeout", the message is "sensor UserId: u1 HomeId:
            // h1 Error: timeout".
            errMess.append(bodyBdMessage);
            // A plain Throwable is built so that Crashlytics records the message as a non-fatal
            // exception.
            Throwable caughtException = new Throwable(errMess.toString());
            FirebaseCrashlytics.getInstance().recordException(caughtException);

            // Belvadex logging only happens when the feature flag is on. Crashlytics always
            // receives the error.
            if (dataManager.getDataContainer().isFeatureEnable("belvadex_logs")) {
                Log.d(device, errorMessage);
            }
        }
    }
}
