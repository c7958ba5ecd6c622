/*
 * The constructor looks up every required view of SettingsFragment in source and assigns it to the
 * matching fragment field. It then wires three views that are never stored on the fragment (log
 * out, update time zone, hub install info) to fragment methods through DebouncingOnClickListener.
 * unbind reverses both steps: it nulls each fragment field, removes the three listeners and
 * forgets the views. Each field set in the constructor has a matching null in unbind, so a field
 * added to one must be added to the other.
 */
package com.brimelio.homeinsurance.fragments.menu;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import uk.co.elnero.android.core_android.ui.CustomTextView;
import uk.co.elnero.retail.android.R;

/**
 * Binds SettingsFragment's layout views and click handlers.
 */
public class SettingsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its null value marks the binding as cleared.
   */
  private SettingsFragment target;

  /**
   * The three click-only views are held here, not on the fragment, only so that unbind can reach
   * them.
   */
  private View onLogOutUserClickView;
  private View updateTimeZoneOnClickView;
  private View onHubInstallInfoClickView;

  /**
   * Must run after the fragment's layout is inflated into source; every lookup below is required,
   * so one missing id stops the whole binding with an exception.
   */
  public SettingsFragment_ViewBinding(final SettingsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType checks both that the id exists and that the view has the given class,
    // and names the field in the error if either check fails.
    target.appHintsButton = Utils.findRequiredViewAsType(source, R.id.app_hints_button, "field 'appHintsButton'", LinearLayout.class);
    target.appOnboardingButton = Utils.findRequiredViewAsType(source, R.id.app_onboarding_button, "field 'appOnboardingButton'", LinearLayout.class);
    target.neosBoostHeader = Utils.findRequiredViewAsType(source, R.id.neos_boost_header, "field 'neosBoostHeader'", LinearLayout.class);
    target.devicesSettingsButton = Utils.findRequiredViewAsType(source, R.id.devices_settings_button, "field 'devicesSettingsButton'", FrameLayout.class);
    target.scheduledStatus = Utils.findRequiredViewAsType(source, R.id.scheduled_status, "field 'scheduledStatus'", TextView.class);
    // Lookups without a class give plain View fields; only their presence is checked, not their
    // type.
    target.settingsNewsInformationHeader = Utils.findRequiredView(source, R.id.settings_news_information_header, "field 'settingsNewsInformationHeader'");
    target.settingsNewsInformationContents = Utils.findRequiredView(source, R.id.settings_news_information_contents, "field 'settingsNewsInformationContents'");
    target.mainView = Utils.findRequiredViewAsType(source, R.id.main_view, "field 'mainView'", FrameLayout.class);
    target.editAddressSection = Utils.findRequiredView(source, R.id.edit_address_section, "field 'editAddressSection'");
    target.editAddress = Utils.findRequiredView(source, R.id.edit_address, "field 'editAddress'");
    target.securitySection = Utils.findRequiredViewAsType(source, R.id.security_section, "field 'securitySection'", LinearLayout.class);
    target.activityZonesItem = Utils.findRequiredViewAsType(source, R.id.activity_zones_item, "field 'activityZonesItem'", FrameLayout.class);
    target.securitySchedulingItem = Utils.findRequiredViewAsType(source, R.id.security_scheduling_item, "field 'securitySchedulingItem'", FrameLayout.class);
    target.aboutSection = Utils.findRequiredView(source, R.id.about_section, "field 'aboutSection'");
    target.settingsSoftwareSection = Utils.findRequiredView(source, R.id.settings_software_section, "field 'settingsSoftwareSection'");
    target.newsAndInformation = Utils.findRequiredView(source, R.id.news_and_information, "field 'newsAndInformation'");
    // The three switches are bound as SwitchCompat, so the layout must use that class for these
    // ids or the cast check fails.
    target.newsAndInformationSwitch = Utils.findRequiredViewAsType(source, R.id.news_and_information_switch, "field 'newsAndInformationSwitch'", SwitchCompat.class);
    target.biometricsContent = Utils.findRequiredViewAsType(source, R.id.biometrics_content, "field 'biometricsContent'", FrameLayout.class);
    target.biometricsSwitch = Utils.findRequiredViewAsType(source, R.id.biometrics_switch, "field 'biometricsSwitch'", SwitchCompat.class);
    target.biometricsInformation = Utils.findRequiredView(source, R.id.biometrics_information, "field 'biometricsInformation'");
    target.timeSettingsSection = Utils.findRequiredView(source, R.id.time_settings_section, "field 'timeSettingsSection'");
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.helpPageSection = Utils.findRequiredView(source, R.id.help_page_section, "field 'helpPageSection'");
    target.geoFenceSection = Utils.findRequiredView(source, R.id.geo_fence_section, "field 'geoFenceSection'");
    target.geoFenceStatus = Utils.findRequiredView(source, R.id.geo_fence_status, "field 'geoFenceStatus'");
    target.subscriptionSection = Utils.findRequiredView(source, R.id.subscription_section, "field 'subscriptionSection'");
    target.subscriptionManage = Utils.findRequiredViewAsType(source, R.id.subscription_manage, "field 'subscriptionManage'", TextView.class);
    target.aboutSubscription = Utils.findRequiredViewAsType(source, R.id.about_subscription, "field 'aboutSubscription'", TextView.class);
    target.boostIcon = Utils.findRequiredViewAsType(source, R.id.boost_icon, "field 'boostIcon'", ImageView.class);
    target.aboutNeosBoost = Utils.findRequiredView(source, R.id.about_neos_boost, "field 'aboutNeosBoost'");
    target.deviceSettingsSection = Utils.findRequiredViewAsType(source, R.id.device_settings_section, "field 'deviceSettingsSection'", LinearLayout.class);
    target.supportStaffSwitch = Utils.findRequiredViewAsType(source, R.id.support_staff_switch, "field 'supportStaffSwitch'", SwitchCompat.class);
    target.supportStaffSection = Utils.findRequiredViewAsType(source, R.id.support_staff_section, "field 'supportStaffSection'", FrameLayout.class);
    target.subscriptionsManageTab = Utils.findRequiredViewAsType(source, R.id.subscriptions_manage_tab, "field 'subscriptionsManageTab'", FrameLayout.class);
    target.subscriptionActivityZones = Utils.findRequiredViewAsType(source, R.id.subscription_activity_zones, "field 'subscriptionActivityZones'", TextView.class);
    target.subscriptionSecurityScheduling = Utils.findRequiredViewAsType(source, R.id.subscription_security_scheduling, "field 'subscriptionSecurityScheduling'", TextView.class);
    // Bound as CustomTextView, not as a plain TextView, so the layout must use that class here.
    target.extendedVideoPackButtonLabel = Utils.findRequiredViewAsType(source, R.id.extended_video_pack_button_label, "field 'extendedVideoPackButtonLabel'", CustomTextView.class);
    target.extendedVideoPackSubscriptionButton = Utils.findRequiredViewAsType(source, R.id.extended_video_pack_subscription_button, "field 'extendedVideoPackSubscriptionButton'", FrameLayout.class);
    target.extendedVideoPackSection = Utils.findRequiredViewAsType(source, R.id.extended_video_pack_section, "field 'extendedVideoPackSection'", LinearLayout.class);
    target.hubInstallButton = Utils.findRequiredViewAsType(source, R.id.hub_install_button, "field 'hubInstallButton'", FrameLayout.class);
    target.hubInstallSection = Utils.findRequiredViewAsType(source, R.id.hub_install_section, "field 'hubInstallSection'", LinearLayout.class);
    // These views only get a click listener: the quoted text names just the method, and no
    // fragment field is assigned.
    View view = Utils.findRequiredView(source, R.id.log_out_user, "method 'onLogOutUserClick'");
    onLogOutUserClickView = view;
    // Debouncing keeps a fast double tap from running onLogOutUserClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogOutUserClick();
      }
    });
    // The local variable is reused for each click view, so every one must be saved in its own
    // field before the variable is reassigned.
    view = Utils.findRequiredView(source, R.id.update_time_zone, "method 'updateTimeZoneOnClick'");
    updateTimeZoneOnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateTimeZoneOnClick();
      }
    });
    // Wired the same way as the two before it; unbind relies on onHubInstallInfoClickView being
    // set here.
    view = Utils.findRequiredView(source, R.id.hub_install_info, "method 'onHubInstallInfoClick'");
    onHubInstallInfoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHubInstallInfoClick();
      }
    });
  }

  @Override
  public void unbind() {
    SettingsFragment target = this.target;
    // Calling unbind twice throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so even if a later step throws, a retry still reports the
    // bindings as cleared.
    this.target = null;

    // Nulling the fields lets the views be freed while the fragment itself outlives them; after
    // this the fragment must not touch any of these fields.
    target.appHintsButton = null;
    target.appOnboardingButton = null;
    target.neosBoostHeader = null;
    target.devicesSettingsButton = null;
    target.scheduledStatus = null;
    target.settingsNewsInformationHeader = null;
    target.settingsNewsInformationContents = null;
    target.mainView = null;
    target.editAddressSection = null;
    target.editAddress = null;
    target.securitySection = null;
    target.activityZonesItem = null;
    target.securitySchedulingItem = null;
    target.aboutSection = null;
    target.settingsSoftwareSection = null;
    target.newsAndInformation = null;
    target.newsAndInformationSwitch = null;
    target.biometricsContent = null;
    target.biometricsSwitch = null;
    target.biometricsInformation = null;
    target.timeSettingsSection = null;
    target.progressBar = null;
    target.helpPageSection = null;
    target.geoFenceSection = null;
    target.geoFenceStatus = null;
    target.subscriptionSection = null;
    target.subscriptionManage = null;
    target.aboutSubscription = null;
    target.boostIcon = null;
    target.aboutNeosBoost = null;
    target.deviceSettingsSection = null;
    target.supportStaffSwitch = null;
    target.supportStaffSection = null;
    target.subscriptionsManageTab = null;
    target.subscriptionActivityZones = null;
    target.subscriptionSecurityScheduling = null;
    target.extendedVideoPackButtonLabel = null;
    target.extendedVideoPackSubscriptionButton = null;
    target.extendedVideoPackSection = null;
    target.hubInstallButton = null;
    target.hubInstallSection = null;

    // Removing each listener drops its anonymous class, which holds the fragment, so the views no
    // longer keep the fragment reachable.
    onLogOutUserClickView.setOnClickListener(null);
    onLogOutUserClickView = null;

    updateTimeZoneOnClickView.setOnClickListener(null);
    updateTimeZoneOnClickView = null;

    // The last of the three click-only views; after this the binding holds no views and no
    // fragment.
    onHubInstallInfoClickView.setOnClickListener(null);
    onHubInstallInfoClickView = null;
  }
}
