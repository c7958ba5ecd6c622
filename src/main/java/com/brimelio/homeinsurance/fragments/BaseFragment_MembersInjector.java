/*
 * Dagger members injector that fills the fifteen injected fields of a BaseFragment. It holds one
 * Provider per field, supplied through the constructor or the create factory in a fixed order.
 * injectMembers calls get on each provider in turn and assigns the result through a matching
 * static setter. Each injectMembers call asks every provider again, so whether fragments share
 * instances depends on each provider's scope.
 */
package com.brimelio.homeinsurance.fragments;

import com.brimelio.homeinsurance.backend.requests.client.ApiClient;
import com.brimelio.homeinsurance.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import uk.co.elnero.android.core_injection.modules.analytics.AnalyticsManager;
import uk.co.elnero.android.core_injection.modules.autoarming.AutoArmingManager;
import uk.co.elnero.android.core_injection.modules.firmware_update.camera_overlay.FirmwareUpdateManager;
import uk.co.elnero.android.core_injection.modules.inapprating.InAppRatingManager;
import uk.co.elnero.android.core_injection.modules.repositories.repositories.ContentRepository;
import uk.co.elnero.android.core_injection.modules.repositories.repositories.HomeRepository;
import uk.co.elnero.android.core_injection.modules.repositories.repositories.SubscriptionRepository;
import uk.co.elnero.android.core_injection.modules.repositories.repositories.TokenRepository;
import uk.co.elnero.android.core_injection.modules.repositories.repositories.UserRepository;
import uk.co.elnero.android.core_injection.modules.servicesstate.ServicesStateManager;
import uk.co.elnero.android.core_injection.modules.shared_preferences.SharedPreferencesInterface;
import uk.co.elnero.android.core_injection.modules.support.SupportChatManger;
import uk.co.elnero.android.core_tenant.TenantManager;

/**
 * Works on any BaseFragment, including subclasses, because it only writes fields declared in
 * BaseFragment.
 */
public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  @Override
  public void injectMembers(BaseFragment instance) {
    // Assignments happen one after another, each right after its get call; if a provider throws,
    // the fields before it are already set and the later ones stay null.
    injectDataManager(instance, dataManagerProvider.get());
    injectApiClient(instance, apiClientProvider.get());
    injectTokenRepository(instance, tokenRepositoryProvider.get());
    injectServicesStateManager(instance, servicesStateManagerProvider.get());
    injectSupportChat(instance, supportChatProvider.get());
    injectTenantManager(instance, tenantManagerProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
    injectContentRepository(instance, contentRepositoryProvider.get());
    injectInAppRatingManager(instance, inAppRatingManagerProvider.get());
    injectAutoArmingManager(instance, autoArmingManagerProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectSubscriptionRepository(instance, subscriptionRepositoryProvider.get());
    injectSharedPreferencesInterface(instance, sharedPreferencesInterfaceProvider.get());
    injectHomeRepository(instance, homeRepositoryProvider.get());
    injectFirmwareUpdateManager(instance, firmwareUpdateManagerProvider.get());
  }

  /**
   * Set once in the constructor and never replaced; there is no null check, so a null provider
   * only fails with NullPointerException when injectMembers calls it.
   */
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<ApiClient> apiClientProvider;

  private final Provider<TokenRepository> tokenRepositoryProvider;

  private final Provider<ServicesStateManager> servicesStateManagerProvider;

  private final Provider<SupportChatManger> supportChatProvider;

  private final Provider<TenantManager> tenantManagerProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ContentRepository> contentRepositoryProvider;

  private final Provider<InAppRatingManager> inAppRatingManagerProvider;

  private final Provider<AutoArmingManager> autoArmingManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<SharedPreferencesInterface> sharedPreferencesInterfaceProvider;

  private final Provider<HomeRepository> homeRepositoryProvider;

  private final Provider<FirmwareUpdateManager> firmwareUpdateManagerProvider;

  /**
   * Arguments are positional, but every parameter has a distinct Provider type, so passing them in
   * the wrong order does not compile.
   */
  public BaseFragment_MembersInjector(Provider<DataManager> dataManagerProvider,
      Provider<ApiClient> apiClientProvider, Provider<TokenRepository> tokenRepositoryProvider,
      Provider<ServicesStateManager> servicesStateManagerProvider,
      Provider<SupportChatManger> supportChatProvider, Provider<TenantManager> tenantManagerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<InAppRatingManager> inAppRatingManagerProvider,
      Provider<AutoArmingManager> autoArmingManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<SharedPreferencesInterface> sharedPreferencesInterfaceProvider,
      Provider<HomeRepository> homeRepositoryProvider,
      Provider<FirmwareUpdateManager> firmwareUpdateManagerProvider) {
    // Provider references are stored without calling get, so no dependency is created until
    // injectMembers runs.
    this.dataManagerProvider = dataManagerProvider;
    this.apiClientProvider = apiClientProvider;
    this.tokenRepositoryProvider = tokenRepositoryProvider;
    this.servicesStateManagerProvider = servicesStateManagerProvider;
    this.supportChatProvider = supportChatProvider;
    this.tenantManagerProvider = tenantManagerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.inAppRatingManagerProvider = inAppRatingManagerProvider;
    this.autoArmingManagerProvider = autoArmingManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.sharedPreferencesInterfaceProvider = sharedPreferencesInterfaceProvider;
    this.homeRepositoryProvider = homeRepositoryProvider;
    this.firmwareUpdateManagerProvider = firmwareUpdateManagerProvider;
  }

  /**
   * Plain factory that builds a new injector on each call and caches nothing.
   */
  public static MembersInjector<BaseFragment> create(Provider<DataManager> dataManagerProvider,
      Provider<ApiClient> apiClientProvider, Provider<TokenRepository> tokenRepositoryProvider,
      Provider<ServicesStateManager> servicesStateManagerProvider,
      Provider<SupportChatManger> supportChatProvider, Provider<TenantManager> tenantManagerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<InAppRatingManager> inAppRatingManagerProvider,
      Provider<AutoArmingManager> autoArmingManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<SharedPreferencesInterface> sharedPreferencesInterfaceProvider,
      Provider<HomeRepository> homeRepositoryProvider,
      Provider<FirmwareUpdateManager> firmwareUpdateManagerProvider) {
    // Passes the providers through in the same order the constructor declares them.
    return new BaseFragment_MembersInjector(dataManagerProvider, apiClientProvider, tokenRepositoryProvider, servicesStateManagerProvider, supportChatProvider, tenantManagerProvider, userRepositoryProvider, contentRepositoryProvider, inAppRatingManagerProvider, autoArmingManagerProvider, analyticsManagerProvider, subscriptionRepositoryProvider, sharedPreferencesInterfaceProvider, homeRepositoryProvider, firmwareUpdateManagerProvider);
  }

  /**
   * Static and public so a single field can be set without building a whole injector; the
   * protected field is reachable because this class is in the same package as BaseFragment.
   */
  public static void injectDataManager(BaseFragment instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }

  public static void injectApiClient(BaseFragment instance, ApiClient apiClient) {
    instance.apiClient = apiClient;
  }

  public static void injectTokenRepository(BaseFragment instance,
      TokenRepository tokenRepository) {
    instance.tokenRepository = tokenRepository;
  }

  public static void injectServicesStateManager(BaseFragment instance,
      ServicesStateManager servicesStateManager) {
    instance.servicesStateManager = servicesStateManager;
  }

  public static void injectSupportChat(BaseFragment instance,
      SupportChatManger supportChat) {
    // Writes the public supportChat field; the other targets are protected except tenantManager
    // and analyticsManager, which are also public.
    instance.supportChat = supportChat;
  }

  public static void injectTenantManager(BaseFragment instance,
      TenantManager tenantManager) {
    instance.tenantManager = tenantManager;
  }

  public static void injectUserRepository(BaseFragment instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectContentRepository(BaseFragment instance,
      ContentRepository contentRepository) {
    instance.contentRepository = contentRepository;
  }

  public static void injectInAppRatingManager(BaseFragment instance,
      InAppRatingManager inAppRatingManager) {
    instance.inAppRatingManager = inAppRatingManager;
  }

  public static void injectAutoArmingManager(BaseFragment instance,
      AutoArmingManager autoArmingManager) {
    instance.autoArmingManager = autoArmingManager;
  }

  public static void injectAnalyticsManager(BaseFragment instance,
      AnalyticsManager analyticsManager) {
    // Overwrites any value already in the field; the setter performs no check, so a null argument
    // simply leaves the field null.
    instance.analyticsManager = analyticsManager;
  }

  public static void injectSubscriptionRepository(BaseFragment instance,
      SubscriptionRepository subscriptionRepository) {
    instance.subscriptionRepository = subscriptionRepository;
  }

  public static void injectSharedPreferencesInterface(BaseFragment instance,
      SharedPreferencesInterface sharedPreferencesInterface) {
    instance.sharedPreferencesInterface = sharedPreferencesInterface;
  }

  public static void injectHomeRepository(BaseFragment instance,
      HomeRepository homeRepository) {
    instance.homeRepository = homeRepository;
  }

  public static void injectFirmwareUpdateManager(BaseFragment instance,
      FirmwareUpdateManager firmwareUpdateManager) {
    // Last assignment made by injectMembers; after it returns, every injected field of the
    // fragment holds the value its provider returned.
    instance.firmwareUpdateManager = firmwareUpdateManager;
  }
}
