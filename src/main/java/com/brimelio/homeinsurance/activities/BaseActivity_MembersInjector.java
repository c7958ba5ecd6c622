/*
 * Fills the dependency fields of a BaseActivity (or a subclass) from eighteen javax.inject
 * Providers, one per field. The constructor or the static create factory captures the Providers
 * once, and each later injectMembers call asks every Provider for a value and passes it to a
 * matching static setter that writes the activity field directly. The static setters can also be
 * called on their own to set a single field. Values are fetched only at injection time, so whether
 * an activity gets a shared or a fresh object is up to each Provider, not to this class.
 */
package com.brimelio.homeinsurance.activities;

import com.brimelio.homeinsurance.backend.requests.client.ApiClient;
import com.brimelio.homeinsurance.data.DataManager;
import com.brimelio.homeinsurance.managers.BackendStatusManager;
import com.brimelio.homeinsurance.receivers.PusherReceiver;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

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
import uk.co.elnero.android.core_tenant.TenantManager;

/**
 * Implements Dagger's MembersInjector contract for BaseActivity. It holds no state beyond the
 * Providers, so one instance can inject any number of activities.
 */
public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  /**
   * Each field keeps the Provider itself rather than its value, so get() is deferred until
   * injectMembers runs and is repeated for every activity injected.
   */
  private final Provider<ApiClient> apiClientProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<PusherReceiver> pusherReceiverProvider;

  private final Provider<ServicesStateManager> servicesStateManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * The field is named supportChatProvider but supplies the SupportChatManger that
   * injectSupportChat stores in the activity field supportChat.
   */
  private final Provider<SupportChatManger> supportChatProvider;

  private final Provider<BackendStatusManager> backendStatusManagerProvider;

  private final Provider<TenantManager> tenantManagerProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<TokenRepository> tokenRepositoryProvider;

  private final Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider;

  private final Provider<ContentRepository> contentRepositoryProvider;

  private final Provider<InAppRatingManager> inAppRatingManagerProvider;

  private final Provider<AutoArmingManager> autoArmingManagerProvider;

  private final Provider<SharedPreferencesInterface> sharedPreferencesInterfaceProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<FirmwareUpdateManager> firmwareUpdateManagerProvider;

  private final Provider<ThingRepository> thingRepositoryProvider;

  /**
   * Stores the eighteen Providers as given, with no null checks. A null Provider only shows up as
   * a NullPointerException when injectMembers calls get() on it.
   */
  public BaseActivity_MembersInjector(Provider<ApiClient> apiClientProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<PusherReceiver> pusherReceiverProvider,
      Provider<ServicesStateManager> servicesStateManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<SupportChatManger> supportChatProvider,
      Provider<BackendStatusManager> backendStatusManagerProvider,
      Provider<TenantManager> tenantManagerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<TokenRepository> tokenRepositoryProvider,
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<InAppRatingManager> inAppRatingManagerProvider,
      Provider<AutoArmingManager> autoArmingManagerProvider,
      Provider<SharedPreferencesInterface> sharedPreferencesInterfaceProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<FirmwareUpdateManager> firmwareUpdateManagerProvider,
      Provider<ThingRepository> thingRepositoryProvider) {
    this.apiClientProvider = apiClientProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.pusherReceiverProvider = pusherReceiverProvider;
    this.servicesStateManagerProvider = servicesStateManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.supportChatProvider = supportChatProvider;
    this.backendStatusManagerProvider = backendStatusManagerProvider;
    this.tenantManagerProvider = tenantManagerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.tokenRepositoryProvider = tokenRepositoryProvider;
    this.firebaseRemoteConfigProvider = firebaseRemoteConfigProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.inAppRatingManagerProvider = inAppRatingManagerProvider;
    this.autoArmingManagerProvider = autoArmingManagerProvider;
    this.sharedPreferencesInterfaceProvider = sharedPreferencesInterfaceProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.firmwareUpdateManagerProvider = firmwareUpdateManagerProvider;
    this.thingRepositoryProvider = thingRepositoryProvider;
  }

  /**
   * Static factory that forwards its arguments unchanged, in the same order, to the constructor.
   * Each parameter has a distinct Provider type, so a mismatched argument fails to compile rather
   * than silently landing in the wrong field.
   */
  public static MembersInjector<BaseActivity> create(Provider<ApiClient> apiClientProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<PusherReceiver> pusherReceiverProvider,
      Provider<ServicesStateManager> servicesStateManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<SupportChatManger> supportChatProvider,
      Provider<BackendStatusManager> backendStatusManagerProvider,
      Provider<TenantManager> tenantManagerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<TokenRepository> tokenRepositoryProvider,
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<InAppRatingManager> inAppRatingManagerProvider,
      Provider<AutoArmingManager> autoArmingManagerProvider,
      Provider<SharedPreferencesInterface> sharedPreferencesInterfaceProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<FirmwareUpdateManager> firmwareUpdateManagerProvider,
      Provider<ThingRepository> thingRepositoryProvider) {
    return new BaseActivity_MembersInjector(
        apiClientProvider,
        dataManagerProvider,
        pusherReceiverProvider,
        servicesStateManagerProvider,
        analyticsManagerProvider,
        supportChatProvider,
        backendStatusManagerProvider,
        tenantManagerProvider,
        userRepositoryProvider,
        tokenRepositoryProvider,
        firebaseRemoteConfigProvider, 
        contentRepositoryProvider,
        inAppRatingManagerProvider,
        autoArmingManagerProvider,
        sharedPreferencesInterfaceProvider,
        subscriptionRepositoryProvider,
        firmwareUpdateManagerProvider,
        thingRepositoryProvider);
  }

  /**
   * Must run before the activity reads any injected field; MyProfileActivity, for example, reads
   * tenantManager, userRepository, apiClient and dataManager. Providers are asked one at a time in
   * declaration order, and each value is written before the next get(). If a Provider throws,
   * fields earlier in the list are already set and later ones keep their previous values.
   */
  @Override
  public void injectMembers(BaseActivity instance) {
    // Each line pairs one Provider with its setter. Adding a field to BaseActivity means adding a
    // Provider field, a constructor and create parameter, a line here and a setter.
    injectApiClient(instance, apiClientProvider.get());
    injectDataManager(instance, dataManagerProvider.get());
    injectPusherReceiver(instance, pusherReceiverProvider.get());
    injectServicesStateManager(instance, servicesStateManagerProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectSupportChat(instance, supportChatProvider.get());
    injectBackendStatusManager(instance, backendStatusManagerProvider.get());
    injectTenantManager(instance, tenantManagerProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
    injectTokenRepository(instance, tokenRepositoryProvider.get());
    injectFirebaseRemoteConfig(instance, firebaseRemoteConfigProvider.get());
    injectContentRepository(instance, contentRepositoryProvider.get());
    injectInAppRatingManager(instance, inAppRatingManagerProvider.get());
    injectAutoArmingManager(instance, autoArmingManagerProvider.get());
    injectSharedPreferencesInterface(instance, sharedPreferencesInterfaceProvider.get());
    injectSubscriptionRepository(instance, subscriptionRepositoryProvider.get());
    injectFirmwareUpdateManager(instance, firmwareUpdateManagerProvider.get());
    injectThingRepository(instance, thingRepositoryProvider.get());
  }

  /**
   * Assigns the field directly rather than through a method, so the field in BaseActivity must not
   * be private. It is reachable here because both classes share a package.
   */
  public static void injectApiClient(BaseActivity instance, ApiClient apiClient) {
    instance.apiClient = apiClient;
  }

  public static void injectDataManager(BaseActivity instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }

  public static void injectPusherReceiver(BaseActivity instance, PusherReceiver pusherReceiver) {
    instance.pusherReceiver = pusherReceiver;
  }

  public static void injectServicesStateManager(BaseActivity instance,
      ServicesStateManager servicesStateManager) {
    instance.servicesStateManager = servicesStateManager;
  }

  public static void injectAnalyticsManager(BaseActivity instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  /**
   * The setter's name follows the field name supportChat, not the type name SupportChatManger.
   */
  public static void injectSupportChat(BaseActivity instance, SupportChatManger supportChat) {
    instance.supportChat = supportChat;
  }

  public static void injectBackendStatusManager(BaseActivity instance,
      BackendStatusManager backendStatusManager) {
    instance.backendStatusManager = backendStatusManager;
  }

  public static void injectTenantManager(BaseActivity instance, TenantManager tenantManager) {
    instance.tenantManager = tenantManager;
  }

  public static void injectUserRepository(BaseActivity instance, UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectTokenRepository(BaseActivity instance,
      TokenRepository tokenRepository) {
    instance.tokenRepository = tokenRepository;
  }

  /**
   * Receives whatever FirebaseRemoteConfig instance the Provider returns. No fetch or activation
   * happens here; this only stores the reference.
   */
  public static void injectFirebaseRemoteConfig(BaseActivity instance,
      FirebaseRemoteConfig firebaseRemoteConfig) {
    instance.firebaseRemoteConfig = firebaseRemoteConfig;
  }

  public static void injectContentRepository(BaseActivity instance,
      ContentRepository contentRepository) {
    instance.contentRepository = contentRepository;
  }

  public static void injectInAppRatingManager(BaseActivity instance,
      InAppRatingManager inAppRatingManager) {
    instance.inAppRatingManager = inAppRatingManager;
  }

  public static void injectAutoArmingManager(BaseActivity instance,
      AutoArmingManager autoArmingManager) {
    instance.autoArmingManager = autoArmingManager;
  }

  public static void injectSharedPreferencesInterface(BaseActivity instance,
      SharedPreferencesInterface sharedPreferencesInterface) {
    instance.sharedPreferencesInterface = sharedPreferencesInterface;
  }

  public static void injectSubscriptionRepository(BaseActivity instance,
      SubscriptionRepository subscriptionRepository) {
    instance.subscriptionRepository = subscriptionRepository;
  }

  public static void injectFirmwareUpdateManager(BaseActivity instance,
      FirmwareUpdateManager firmwareUpdateManager) {
    instance.firmwareUpdateManager = firmwareUpdateManager;
  }

  /**
   * Last setter in the sequence. Like the others it performs no validation, so passing null simply
   * clears the field.
   */
  public static void injectThingRepository(BaseActivity instance,
      ThingRepository thingRepository) {
    instance.thingRepository = thingRepository;
  }
}
