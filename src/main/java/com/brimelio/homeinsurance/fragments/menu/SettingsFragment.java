/*
 * Drives a settings screen. On each resume it re-applies visibility and click handlers to the
 * settings sections from tenant flags, feature flags, subscription state and the current home. It
 * then shows an optional liftoff view and fetches the scheduled-arming status. Clicks either open
 * other activities or start network work: a user update for marketing consent, a background
 * coroutine for support-staff access, or parallel per-camera time zone requests that drive a
 * progress bar and a toast. The preference key should_open_fragment is shared state: resume reads
 * it to decide on the liftoff view and the pulsing subscription labels, and onStop clears it.
 */
package com.brimelio.homeinsurance.fragments.menu;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.brimelio.homeinsurance.activities.BaseActivity;
import com.brimelio.homeinsurance.activities.dashboards.DashboardActivity;
import com.brimelio.homeinsurance.activities.dashboards.HelpPageActivity;
import com.brimelio.homeinsurance.activities.device_settings.DeviceSettingsActivity;
import com.brimelio.homeinsurance.activities.self_install.HubSetUpActivity;
import com.brimelio.homeinsurance.activities.self_install.HubUpdateWiFiCredentialsActivity;
import com.brimelio.homeinsurance.activities.settings.AboutActivity;
import com.brimelio.homeinsurance.activities.settings.ActivityZonesActivity;
import com.brimelio.homeinsurance.activities.settings.ManageHomeActivity;
import com.brimelio.homeinsurance.activities.settings.SecuritySchedulingActivity;
import com.brimelio.homeinsurance.activities.settings.SoftwareLicenseActivity;
import com.brimelio.homeinsurance.activities.settings.SubscriptionOfferActivity;
import com.brimelio.homeinsurance.activities.settings.SubscriptionsInfoActivity;
import com.brimelio.homeinsurance.fragments.BaseFragment;
import com.brimelio.homeinsurance.models.ScheduledArmingConfigurationModel;
import com.brimelio.homeinsurance.viewmodels.LiftoffLayoutViewModel;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import okhttp3.ResponseBody;

import retrofit2.Response;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import uk.co.elnero.android.core_android.ui.CustomTextView;
import uk.co.elnero.android.core_android.ui.OnSingleClickListener;
import uk.co.elnero.android.core_android.ui.materialdialog.DialogHelper;
import uk.co.elnero.android.core_data.backend.models.User;
import uk.co.elnero.android.core_data.backend.models.home.TechSupportAccessHomeModel;
import uk.co.elnero.android.core_data.backend.models.home.TechSupportAccessModel;
import uk.co.elnero.android.core_data.backend.models.thing.Thing;
import uk.co.elnero.android.core_data.db.prefs.PrefsHelper;
import uk.co.elnero.android.core_injection.modules.analytics.AnalyticsManager;
import uk.co.elnero.android.core_injection.modules.repositories.extensions.UserRepositoryExtensionKt;
import uk.co.elnero.android.core_tenant.FlavorsUtils;
import uk.co.elnero.android.feature_auto_arming.ui.home.AutoArmingHomeActivity;
import uk.co.elnero.android.feature_onboarding.ui.OnboardingActivity;
import uk.co.elnero.android.feature_subscription.billing.BillingManager;
import uk.co.elnero.android.feature_subscription.ui.SubscriptionActivity;
import uk.co.elnero.retail.android.R;

public class SettingsFragment extends BaseFragment {
    public static final String TAG = SettingsFragment.class.getSimpleName();
    @BindView(R.id.app_hints_button)
    LinearLayout appHintsButton;
    @BindView(R.id.app_onboarding_button)
    LinearLayout appOnboardingButton;
    @BindView(R.id.neos_boost_header)
    LinearLayout neosBoostHeader;
    @BindView(R.id.devices_settings_button)
    FrameLayout devicesSettingsButton;
    @BindView(R.id.scheduled_status)
    TextView scheduledStatus;
    @BindView(R.id.settings_news_information_header)
    View settingsNewsInformationHeader;
    @BindView(R.id.settings_news_information_contents)
    View settingsNewsInformationContents;
    @BindView(R.id.main_view)
    FrameLayout mainView;
    @BindView(R.id.edit_address_section)
    View editAddressSection;
    @BindView(R.id.edit_address)
    View editAddress;
    @BindView(R.id.security_section)
    LinearLayout securitySection;
    @BindView(R.id.activity_zones_item)
    FrameLayout activityZonesItem;
    @BindView(R.id.security_scheduling_item)
    FrameLayout securitySchedulingItem;
    @BindView(R.id.about_section)
    View aboutSection;
    @BindView(R.id.settings_software_section)
    View settingsSoftwareSection;
    @BindView(R.id.news_and_information)
    View newsAndInformation;
    @BindView(R.id.news_and_information_switch)
    SwitchCompat newsAndInformationSwitch;
    @BindView(R.id.biometrics_content)
    FrameLayout biometricsContent;
    @BindView(R.id.biometrics_switch)
    SwitchCompat biometricsSwitch;
    @BindView(R.id.biometrics_information)
    View biometricsInformation;
    @BindView(R.id.time_settings_section)
    View timeSettingsSection;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.help_page_section)
    View helpPageSection;
    @BindView(R.id.geo_fence_section)
    View geoFenceSection;
    @BindView(R.id.geo_fence_status)
    View geoFenceStatus;
    @BindView(R.id.subscription_section)
    View subscriptionSection;
    @BindView(R.id.subscription_manage)
    TextView subscriptionManage;
    @BindView(R.id.about_subscription)
    TextView aboutSubscription;
    @BindView(R.id.boost_icon)
    ImageView boostIcon;
    @BindView(R.id.about_neos_boost)
    View aboutNeosBoost;
    @BindView(R.id.device_settings_section)
    LinearLayout deviceSettingsSection;
    @BindView(R.id.support_staff_switch)
    SwitchCompat supportStaffSwitch;
    @BindView(R.id.support_staff_section)
    FrameLayout supportStaffSection;

    @BindView(R.id.subscriptions_manage_tab)
    protected FrameLayout subscriptionsManageTab;
    @BindView(R.id.subscription_activity_zones)
    TextView subscriptionActivityZones;
    @BindView(R.id.subscription_security_scheduling)
    TextView subscriptionSecurityScheduling;

    @BindView(R.id.extended_video_pack_button_label)
    CustomTextView extendedVideoPackButtonLabel;
    @BindView(R.id.extended_video_pack_subscription_button)
    FrameLayout extendedVideoPackSubscriptionButton;
    @BindView(R.id.extended_video_pack_section)
    LinearLayout extendedVideoPackSection;

    @BindView(R.id.hub_install_button)
    FrameLayout hubInstallButton;

    @BindView(R.id.hub_install_section)
    LinearLayout hubInstallSection;

    public static SettingsFragment newInstance() {
        return new SettingsFragment();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_settings;
    }

    /**
     * Left empty because all setup runs in onResume, so the screen is rebuilt every time it
     * returns to the foreground.
     */
    @Override
    protected void onFragmentReady() {
    }

    @Override
    public void onStop() {
        super.onStop();
        // Clearing should_open_fragment here limits the liftoff view and the pulsing subscription
        // labels, which both check the key on resume, to the resumes before the next stop.
        PrefsHelper prefs = new PrefsHelper(getContext());
        if (prefs.getBoolean("should_open_fragment", false)) {
            prefs.setBoolean("should_open_fragment", false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so each setter must be repeatable. setOnClickListener replaces
        // rather than stacks listeners, and each visibility is recomputed from the current state.
        initView();
        showLiftoffViewIfNeeded();
        setScheduledStatus();

    }

    private void initView() {
        hideSectionIfNeeded();
        setSecuritySection();
        setAboutSection();
        setSoftwareSection();
        setNewsAndInformationSection();
        setEditAddressSection();
        // Must run before setSubscriptionSection, whose last step can replace this section's label
        // and clear its click listener when another home already holds the subscription.
        initExtendedVideoPackSection();
        setSubscriptionSection();
        showHelpPageSection();
        setTimeSettingsSection();
        setHintAndTipsSection();
        setNeosHubInstallSectionIfNeeded();
        setDeviceSettingsSection();
        setTechSupportSection();
    }

    private void setNeosHubInstallSectionIfNeeded() {
        // Shown only with the hub_required feature flag. The listener is set either way, but a
        // GONE view receives no clicks.
        hubInstallSection.setVisibility(dataManager.getDataContainer().isFeatureEnable("hub_required") ? View.VISIBLE : View.GONE);
        hubInstallButton.setOnClickListener(view -> {
            // Acts only when hosted by DashboardActivity. A connected hub opens the Wi-Fi
            // credential update; otherwise the first-time hub setup flow opens.
            if (getActivity() instanceof DashboardActivity) {
                Intent intent = dataManager.getDataContainer().isHubConnected() ? new Intent(getActivity(), HubUpdateWiFiCredentialsActivity.class) : new Intent(getActivity(), HubSetUpActivity.class);
                startActivity(intent);
            }
        });
    }

    private void setHintAndTipsSection() {
        appOnboardingButton.setVisibility(tenantManager.isOnboardingAvailable() ? View.VISIBLE : View.GONE);
        // The hints button stays visible unless the inapp_tips feature flag is off.
        appHintsButton.setVisibility(!dataManager.getDataContainer().isFeatureEnable("inapp_tips") ? View.GONE : View.VISIBLE);

        appOnboardingButton.setOnClickListener(view -> {
            // A detached fragment has no context to build the Intent with, so the click is
            // ignored.
            if (getContext() == null)
                return;

            final Intent intent = new Intent(getContext(), OnboardingActivity.class);
            // The startScreen extra tells OnboardingActivity to open on its onboarding screen.
            intent.putExtra(OnboardingActivity.startScreen, OnboardingActivity.showOnboarding);
            startActivity(intent);
        });
        appHintsButton.setOnClickListener(view -> {
            // Hints are shown by the dashboard itself, so under any other host activity this
            // button does nothing.
            if (getActivity() instanceof DashboardActivity)
                ((DashboardActivity) getActivity()).goToDashboardAndShowHints();
        });
    }

    private void setTimeSettingsSection() {
        // Visible exactly when a camera exists. The update_time_zone action in this section then
        // has at least one MAC address to send to.
        if (isAnyCameraInstalledInHome(dataManager.getDataBaseManager()
                .getDevicesForCurrentHome())
        ) {
            timeSettingsSection.setVisibility(View.VISIBLE);
        } else {
            timeSettingsSection.setVisibility(View.GONE);
        }
    }

    private boolean isAnyCameraInstalledInHome(List<Thing> things) {
        for (Thing thing : things) {
            // This is an exact match on the thing type string. getCamerasMac uses the same test,
            // so the section's visibility and the list of cameras updated always agree. An empty
            // list returns false.
            if (thing.getThingType().equals("neos.smartcam")) {
                return true;
            }
        }

        return false;
    }

    private void hideSectionIfNeeded() {
        // The header and contents take the same tenant value, so they show or hide together.
        settingsNewsInformationContents.setVisibility(tenantManager.getSettingsNewsSectionVisibility());
        settingsNewsInformationHeader.setVisibility(tenantManager.getSettingsNewsSectionVisibility());
        neosBoostHeader.setVisibility(tenantManager.getSettingsNeosBoostHeaderVisibility());
        // Device settings are offered only when the home has at least one device.
        deviceSettingsSection.setVisibility(dataManager.isAnyDevicesInHome() ? View.VISIBLE : View.GONE);

        if (!tenantManager.shouldAppDisplayBoostIcon()) {
            boostIcon.setVisibility(View.GONE);
            // Without the boost icon, the header gets 22 dp of left padding, converted to pixels
            // by screen density and truncated. Density 2.0 gives 44 px; density 2.75 gives 60 px
            // (60.5 truncated). The other three paddings become 0.
            float scale = getResources().getDisplayMetrics().density;
            int pixels = (int) (scale * 22);
            neosBoostHeader.setPadding(pixels, 0, 0, 0);

        }
    }

    @OnClick(R.id.log_out_user)
    void onLogOutUserClick() {
        // Logout only happens after confirmation. The positive callback casts the host activity to
        // BaseActivity.
        DialogHelper.showConfirmationMessage(getContext(),
                getString(R.string.my_profile_logout_confirmation_title),
                getString(R.string.my_profile_logout_confirmation_message), (dialog, which) ->
                        ((BaseActivity) getActivity()).logOutUser());
    }

    @OnClick(R.id.update_time_zone)
    void updateTimeZoneOnClick() {
        // Sends the current home's time zone to every camera in the home.
        updateCamerasTimeZone();
    }

    private void setSecuritySection() {
        // Both setters run before the check, so each subsection applies its own visibility even
        // when the whole section ends up hidden. The section is GONE only when neither geofencing
        // nor biometrics is available.
        boolean geoFenceSectionVisible = setGeoFenceSection();
        boolean biometricsSectionVisible = setBiometricsSection();


        if (!geoFenceSectionVisible && !biometricsSectionVisible) {
            securitySection.setVisibility(View.GONE);
        } else {
            securitySection.setVisibility(View.VISIBLE);
        }

    }

    @OnClick(R.id.hub_install_info)
    void onHubInstallInfoClick() {
        DialogHelper.showInfoMessageWithCustomButtonText(getContext(), getString(R.string.hub_info_title), getString(R.string.hub_info_message), getString(R.string.hub_info_button), null);
    }

    private boolean setGeoFenceSection() {
        // The geofencing flag drives this row's visibility and is also returned, so
        // setSecuritySection can combine it with biometric availability.
        geoFenceSection.setVisibility(dataManager.getDataContainer().isFeatureEnable("geofencing") ? View.VISIBLE : View.GONE);
        geoFenceStatus.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Opens the auto-arming screen, which handles geofence-based arming.
                startActivity(new Intent(getContext(), AutoArmingHomeActivity.class));
            }
        });
        return dataManager.getDataContainer().isFeatureEnable("geofencing");
    }

    private void setSubscriptionSection() {
        // Both conditions are needed. For example, a tenant that allows the tab but has a lapsed
        // subscription leaves the tab GONE.
        final int visibility = tenantManager.isManageBoostSubscriptionVisible()
                && subscriptionRepository.isSubscriptionActive() ? View.VISIBLE : View.GONE;
        this.subscriptionsManageTab.setVisibility(visibility);

        // The order matters. The second-home error step runs last because it may overwrite labels
        // and clear listeners installed by the earlier steps and by initExtendedVideoPackSection.
        setSubscriptionRelatedSectionsVisibility();
        initSecuritySchedulingFeature();
        initActivityZonesFeature();
        initSubscriptionManagementButtons();
        startSubscriptionItemsAnimationIfNecessary();
        setInformationAboutSecondHomeSubscriptionErrorIfNecessary();
    }

    private void initSecuritySchedulingFeature() {
        // Each feature row needs subscription content to be rendered and its own feature to be
        // active.
        securitySchedulingItem.setVisibility(subscriptionRepository.shouldSubscriptionsRelatedContentBeRendered()
                && subscriptionRepository.isSecuritySchedulingFeatureActive() ? View.VISIBLE : View.GONE);
        securitySchedulingItem.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                startActivity(new Intent(getContext(), SecuritySchedulingActivity.class));
            }
        });
    }

    private void initActivityZonesFeature() {
        // Uses the same gating as security scheduling, but with the activity-zone feature flag.
        activityZonesItem.setVisibility(subscriptionRepository.shouldSubscriptionsRelatedContentBeRendered()
                && subscriptionRepository.isActivityZoneFeatureActive() ? View.VISIBLE : View.GONE);
        activityZonesItem.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                startActivity(new Intent(getContext(), ActivityZonesActivity.class));
            }
        });
    }

    private void startSubscriptionItemsAnimationIfNecessary() {
        // Reads should_open_fragment through sharedPreferencesInterface, whereas
        // showLiftoffViewIfNeeded and onStop use PrefsHelper with the same key.
        if (sharedPreferencesInterface.getBoolean("should_open_fragment", false)) {
            startAnimation(subscriptionSecurityScheduling);
            startAnimation(subscriptionActivityZones);
            startAnimation(subscriptionManage);
        }
    }

    private void setInformationAboutSecondHomeSubscriptionErrorIfNecessary() {
        // Without an attached activity no PrefsHelper can be built, so the labels keep what the
        // earlier steps set.
        if (getActivity() != null) {
            final PrefsHelper prefsHelper = new PrefsHelper(getActivity());
            // When the ANOTHER_HOME_SUBSCRIBED error is stored, both subscription entry points
            // show the already-subscribed text and lose their click listeners. Neither then opens
            // an offer or subscription screen.
            if (prefsHelper.getBoolean(
                    BillingManager.BillingManagerErrors.ANOTHER_HOME_SUBSCRIBED.toString(), false)) {
                aboutSubscription.setText(R.string.settings_already_subscribed);
                aboutSubscription.setOnClickListener(null);

                extendedVideoPackButtonLabel.setText(R.string.settings_already_subscribed);
                extendedVideoPackSubscriptionButton.setOnClickListener(null);
            }
        }
    }

    private void initSubscriptionManagementButtons() {
        subscriptionManage.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                startActivity(new Intent(getContext(), SubscriptionsInfoActivity.class));
            }
        });

        aboutSubscription.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The analytics event is sent only when the host is a BaseActivity; the offer
                // screen opens either way.
                if (getActivity() instanceof BaseActivity) {
                    ((BaseActivity) getActivity()).analyticsManager.sendBoostViewEvent("Settings");
                }
                startActivity(new Intent(getContext(), SubscriptionOfferActivity.class));
            }
        });
    }

    private void setSubscriptionRelatedSectionsVisibility() {
        // Both views are reset to GONE first, so a later resume where subscription content no
        // longer renders hides them again.
        subscriptionSection.setVisibility(View.GONE);
        aboutNeosBoost.setVisibility(View.GONE);

        if (subscriptionRepository.shouldSubscriptionsRelatedContentBeRendered()) {
            subscriptionSection.setVisibility(View.VISIBLE);
            // The about entry is offered only to a user without an active subscription who is
            // viewing their own home.
            aboutNeosBoost.setVisibility(tenantManager.shouldAboutNeosSubscriptionBeRendered()
                    && !subscriptionRepository.isSubscriptionActive()
                    && dataManager.isMyHome() ? View.VISIBLE : View.GONE);
        }
    }

    private void initExtendedVideoPackSection() {
        // The section needs subscription content, tenant availability and the user's own home; any
        // one false hides it.
        this.extendedVideoPackSection.setVisibility(subscriptionRepository.shouldSubscriptionsRelatedContentBeRendered()
                && tenantManager.isExtendedVideoPackSectionAvailable()
                && dataManager.isMyHome()
                ? View.VISIBLE : View.GONE);
        // The label is chosen at resume time, but the click handler re-checks isSubscriptionActive
        // when tapped. If the subscription state changes in between, the label and the destination
        // can differ.
        this.extendedVideoPackButtonLabel.setText(subscriptionRepository.isSubscriptionActive()
                ? R.string.settings_extended_video_pack_manage_subscription_button
                : R.string.settings_extended_video_pack_about_button);
        this.extendedVideoPackSubscriptionButton.setOnClickListener(v -> {

            // requireContext throws when the fragment is detached, unlike the getContext guards
            // used elsewhere.
            final Intent intent = new Intent(requireContext(), SubscriptionActivity.class);
            // Active subscribers get a logged manage event and the manage screen. Everyone else
            // opens SubscriptionActivity on its default start screen.
            if (subscriptionRepository.isSubscriptionActive()) {
                analyticsManager.logEvent(
                        AnalyticsManager.Page.Companion.getAppSettings(),
                        AnalyticsManager.Action.Companion.getButtonManageMySubscription(),
                        null);
                intent.putExtra(SubscriptionActivity.startScreen, SubscriptionActivity.showManageVideoPackSubscription);
            }
            startActivity(intent);
        });
    }

    private void showHelpPageSection() {
        // The help page depends only on the build flavor, not on any runtime flag.
        if (FlavorsUtils.INSTANCE.isNeosInsuranceVariant()) {
            helpPageSection.setVisibility(View.VISIBLE);
            helpPageSection.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    startActivity(new Intent(getContext(), HelpPageActivity.class));
                }
            });
        } else {
            helpPageSection.setVisibility(View.GONE);
        }
    }

    private void startAnimation(TextView textView) {
        // Animates a fraction from 0 to 1 over 2000 ms. Each frame blends the text color from
        // black toward the second color by that fraction; at fraction 0.5 the color is the
        // midpoint of the two.
        ValueAnimator va = ValueAnimator.ofFloat(0, 1);
        int mDuration = 2000; // in millis
        va.setDuration(mDuration);

        va.addUpdateListener(animation -> {
            float position = (float) animation.getAnimatedValue();
            //let's blend two colors
            int blendedColor = ColorUtils.blendARGB(Color.parseColor("#000000"),
                    Color.parseColor("#16C3B7"), position);
            textView.setTextColor(blendedColor);
        });

        va.start();
        va.setRepeatCount(ValueAnimator.INFINITE);
    }

    private void setEditAddressSection() {
        // The row's visibility comes from the tenant, while its click listener is set
        // unconditionally.
        editAddressSection.setVisibility(tenantManager.getSettingsEditAddressSectionVisibility());
        editAddress.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                Intent intent = new Intent(getActivity(), ManageHomeActivity.class);
                // Passes the current home object under the key home_data, so ManageHomeActivity
                // edits that home.
                intent.putExtra("home_data", dataManager.getMyHome());
                startActivity(intent);
            }
        });

    }

    private void setAboutSection() {
        aboutSection.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                startActivity(new Intent(getContext(), AboutActivity.class));
            }
        });
    }

    private void setSoftwareSection() {
        settingsSoftwareSection.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                startActivity(new Intent(getContext(), SoftwareLicenseActivity.class));
            }
        });
    }

    private boolean setBiometricsSection() {
        boolean isAvailable = false;
        // When detached or below API 23, the method returns false without touching
        // biometricsContent, which keeps its layout visibility.
        if (getContext() != null) {
            if (Build.VERSION.SDK_INT >= 23) {
                BiometricManager biometricManager = BiometricManager.from(getContext());
                // A device with hardware but no enrolled biometrics counts as available, so the
                // row still shows and tapping it explains enrollment through toggleBiometrics.
                isAvailable = biometricManager.canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS
                        || biometricManager.canAuthenticate() == BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED;
                biometricsContent.setVisibility(isAvailable ? View.VISIBLE : View.GONE);
                // The switch reflects the stored preference, not the device's current biometric
                // state.
                biometricsSwitch.setChecked(new PrefsHelper(getContext()).getBoolean("biometrics_enabled", false));
                // Taps on the information row, not on the switch, start the toggle, which changes
                // the switch only after a successful prompt.
                biometricsInformation.setOnClickListener(view -> toggleBiometrics());
            }
        }

        return isAvailable;
    }

    private void toggleBiometrics() {
        if (getContext() == null)
            return;

        int state = BiometricManager.from(getContext()).canAuthenticate();
        // Only BIOMETRIC_SUCCESS reaches the prompt. The three handled errors show a dialog, and
        // any other state returns silently.
        switch (state) {
            case BiometricManager.BIOMETRIC_SUCCESS:
                break; //continue
            case BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED:
                DialogHelper.showInfoMessage(getContext(), getString(R.string.general_error_title), getString(R.string.settings_biometrics_error_not_enrolled));
                return;
            case BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE:
                DialogHelper.showInfoMessage(getContext(), getString(R.string.general_error_title), getString(R.string.settings_biometrics_error_no_hardware));
                return;
            case BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE:
                DialogHelper.showInfoMessage(getContext(), getString(R.string.general_error_title), getString(R.string.settings_biometrics_error_hw_unavailable));
                return;
            default:
                return;
        }

        PrefsHelper prefsHelper = new PrefsHelper(getContext());
        // Captured before the prompt. On success the stored value is inverted: for example, stored
        // false becomes true and the switch is checked.
        boolean currentValue = prefsHelper.getBoolean("biometrics_enabled", false);

        BiometricPrompt biometricPrompt = new BiometricPrompt(this, ContextCompat.getMainExecutor(getContext()), new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                super.onAuthenticationError(errorCode, errString);
            }

            @Override
            public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                super.onAuthenticationSucceeded(result);

                if (currentValue) {
                    prefsHelper.setBoolean("biometrics_enabled", false);
                    biometricsSwitch.setChecked(false);
                } else {
                    prefsHelper.setBoolean("biometrics_enabled", true);
                    biometricsSwitch.setChecked(true);
                }
                // After every successful flip, visitor data is provided to supportChat again.
                supportChat.provideVisitorData();
            }

            @Override
            public void onAuthenticationFailed() {
                super.onAuthenticationFailed();
            }
        });

        BiometricPrompt.PromptInfo.Builder builder = new BiometricPrompt.PromptInfo.Builder();
        builder.setTitle(getString(R.string.dashboard_biometrics_title));
        builder.setSubtitle(getString(R.string.settings_biometrics_subtitle));
        // The androidx prompt builder requires negative button text when device-credential
        // fallback is not allowed; build() throws without it.
        builder.setNegativeButtonText(getString(R.string.dashboard_biometrics_cancel));
        BiometricPrompt.PromptInfo promptInfo = builder.build();
        biometricPrompt.authenticate(promptInfo);
    }

    private void setNewsAndInformationSection() {

        // Without a user or a consent value, the row stays unbound, with no switch state and no
        // click listener.
        if (dataManager.getCurrentUser() == null || dataManager.getCurrentUser().getMarketingConsent() == null)
            return;

        newsAndInformationSwitch.setChecked(dataManager.getCurrentUser().getMarketingConsent());

        newsAndInformation.setOnClickListener(v -> {

            // Sends a User carrying only the inverted consent; for example, current true sends
            // false. The click does not move the switch; it follows the user returned in onNext.
            User user = new User();
            user.setMarketingConsent(!dataManager.getCurrentUser().getMarketingConsent());
            subscriptions.add(UserRepositoryExtensionKt.updateUser(userRepository, user)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<User>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // On failure the stored user and the switch stay as they were, and a
                            // general error dialog appears.
                            e.printStackTrace();
                            FirebaseCrashlytics.getInstance().recordException(e);
                            DialogHelper.showGeneralErrorMessage(getContext());
                        }

                        @Override
                        public void onNext(User result) {
                            // The server's returned user replaces the cached one, so later clicks
                            // invert the confirmed value.
                            dataManager.setCurrentUser(result);
                            newsAndInformationSwitch.setChecked(dataManager.getCurrentUser().getMarketingConsent());
                        }
                    }));
        });
    }

    private void setTechSupportSection() {
        // Shown only with the tech_support_access flag. The switch is still wired whenever a
        // current home exists.
        supportStaffSection.setVisibility(dataManager.getDataContainer().isFeatureEnable("tech_support_access") ? View.VISIBLE : View.GONE);

        // With no current home, the switch keeps whatever state and listener an earlier resume
        // left.
        if (homeRepository.getCurrentHome() != null) {
            supportStaffSwitch.setOnCheckedChangeListener(null);
            supportStaffSwitch.setChecked(homeRepository.getCurrentHome().realmGet$techSupportAccess());
            // The listener is attached after setChecked. Setting the switch from stored state on
            // each resume therefore happens before any listener from this call exists, so this
            // call's setChecked opens no dialog and sends no request. A listener left by an
            // earlier resume is removed first.
            supportStaffSwitch.setOnCheckedChangeListener((compoundButton, isChecked) -> {
                if (isChecked) {
                    // Turning access on needs confirmation in the dialog. Turning it off sends the
                    // request at once.
                    showTechSupportAccessDialog();
                } else {
                    toggleTechSupportAccess(false);
                }
            });
        }
    }

    private void showTechSupportAccessDialog() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.generic_2_buttons_dialog, null);
        // Dismissing by back or outside tap unchecks the switch. That fires the switch listener
        // with false and sends toggleTechSupportAccess(false).
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setOnCancelListener(d -> supportStaffSwitch.setChecked(false))
                .setView(view).show();
        dialog.getWindow().setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.color.transparent));

        // The title is looked up on the inflated view and the rest on the dialog. Both succeed
        // because show() has already attached that view.
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        TextView tvMessage = dialog.findViewById(R.id.tvMessage);
        CustomTextView btnTop = dialog.findViewById(R.id.btnTop);
        CustomTextView btnBottom = dialog.findViewById(R.id.btnBottom);

        tvTitle.setText(R.string.settings_support_staff_dialog_title);
        tvMessage.setText(R.string.settings_support_staff_dialog_message);
        btnTop.setText(R.string.settings_support_staff_dialog_cancel);
        btnBottom.setText(R.string.settings_support_staff_dialog_confirm);

        btnTop.setOnClickListener(v -> {
            // Cancel also goes through the switch listener, so it sends an access-off request
            // before the dialog closes.
            supportStaffSwitch.setChecked(false);
            dialog.dismiss();
        });
        btnBottom.setOnClickListener(v -> {
            // Only this confirm button grants access; the switch is already checked from the
            // user's tap.
            toggleTechSupportAccess(true);
            dialog.dismiss();
        });
    }

    private void toggleTechSupportAccess(boolean status) {
        // Runs on the IO dispatcher in GlobalScope, so the request outlives the fragment. The
        // current home id is read inside the coroutine, and the call's result is not read.
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> {
            return homeRepository.updateHomeTechSupport(homeRepository.getCurrentHome().getId(), new TechSupportAccessHomeModel(new TechSupportAccessModel(status)), continuation);
        });
    }

    private void setScheduledStatus() {

        // Fetched on every resume for the current home, which must be non-null here for getId to
        // work.
        subscriptions.add(apiClient.getScheduledArmingConfiguration(dataManager.getDataBaseManager().getCurrentHome().getId())
                .subscribe(new Subscriber<List<ScheduledArmingConfigurationModel>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        FirebaseCrashlytics.getInstance().recordException(e);
                        // On error the status text keeps its previous value.
                        getProgressHelper().hideProgress();
                    }

                    @Override
                    public void onNext(List<ScheduledArmingConfigurationModel> list) {
                        // Any configuration at all shows ON in green. A null or empty list shows
                        // OFF in the settings value color.
                        if (list != null && !list.isEmpty()) {
                            scheduledStatus.setText("ON");
                            scheduledStatus.setTextColor(getResources().getColor(R.color.colorGreen));


                        } else {
                            scheduledStatus.setText("OFF");
                            scheduledStatus.setTextColor(getResources().getColor(R.color.colorSettingsValue));
                        }
                    }
                }));
    }

    private void showLiftoffViewIfNeeded() {
        PrefsHelper prefsHelper = new PrefsHelper(getContext());
        // Overlays the liftoff view onto mainView only while should_open_fragment is set.
        if (prefsHelper.getBoolean("should_open_fragment", false)) {
            LiftoffLayoutViewModel viewModel = new LiftoffLayoutViewModel(getActivity());
            viewModel.showLiftoffView(mainView);
        }
    }

    private void updateCamerasTimeZone() {
        // Builds its inputs from the database: camera hardware ids plus the current home's time
        // zone, one value shared by every camera.
        List<Thing> homeDevices = dataManager.getDataBaseManager().getDevicesForCurrentHome();
        List<String> cameraMacAddresses = getCamerasMac(homeDevices);
        String currentTimeZone = dataManager.getDataBaseManager().getCurrentHome().getTimezone();
        setCameraTimeZone(cameraMacAddresses, currentTimeZone);
    }

    private void setCameraTimeZone(List<String> cameraMacAddresses, String timezone) {
        progressBar.setVisibility(View.VISIBLE);
        // flatMap starts one setTimezone request per MAC concurrently on the io scheduler, and
        // callbacks return to the main thread to touch views. With three cameras there are three
        // requests, three onNext calls and one onCompleted. An empty list completes at once, so
        // the toast shows with nothing sent.
        subscriptions.add(Observable.from(cameraMacAddresses)
                .flatMap(macAddress -> {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("mac_address", macAddress);
                    params.put("timezone", timezone);
                    return apiClient.setTimezone(params);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<Response<ResponseBody>>() {
                    @Override
                    public void onCompleted() {
                        // This path is reached once every camera's request has answered.
                        showToastMessage(getString(R.string.settings_time_updated));
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The first error ends the whole stream: the progress bar is hidden, no
                        // toast appears, and responses still outstanding are no longer observed.
                        progressBar.setVisibility(View.GONE);
                        FirebaseCrashlytics.getInstance().recordException(e);
                        unsubscribe();
                    }

                    @Override
                    public void onNext(Response<ResponseBody> integerResponse) {
                        // Each camera's response is awaited. The success toast shows once, in
                        // onCompleted, after all cameras have answered.
                    }
                }));
    }

    private void showToastMessage(String message) {
        // Hides the progress bar that setCameraTimeZone showed, before the toast appears.
        progressBar.setVisibility(View.GONE);
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    private List<String> getCamerasMac(List<Thing> devicesInHome) {
        List<String> cameraMac = new ArrayList<>();
        for (Thing thing : devicesInHome) {
            if (thing.getThingType().equals("neos.smartcam")) {
                // The hardware id is what setCameraTimeZone sends as the mac_address parameter.
                cameraMac.add(thing.getHardwareId());
            }
        }
        return cameraMac;
    }

    private void setDeviceSettingsSection() {
        // Only the click is wired here; visibility was already set in hideSectionIfNeeded from
        // isAnyDevicesInHome.
        devicesSettingsButton.setOnClickListener(v -> {
            if (getActivity() != null) {
                startActivity(new Intent(getActivity(), DeviceSettingsActivity.class));
            }
        });
    }


}
