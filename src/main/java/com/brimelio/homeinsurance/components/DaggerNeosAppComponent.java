/*
 * Builds and holds the app's object graph. The builder collects module instances, and the
 * constructor keeps the ones its helper methods need. initialize then creates providers in
 * dependency order: the Application and Context first, then the tenant manager, token repository
 * and HTTP clients, then the API client, data manager and Pusher receiver. Providers wrapped in
 * DoubleCheck create their object on the first get() and return that same object afterwards, so it
 * is shared by every class this component injects. The private get helpers instead call a module's
 * provider method on every call. Each public inject overload passes its target to a private method
 * that sets the target's fields through the matching MembersInjector.
 */
package com.brimelio.homeinsurance.components;

import android.app.Application;
import android.content.Context;

import com.brimelio.homeinsurance.NeosApplication;
import com.brimelio.homeinsurance.NeosApplication_MembersInjector;
import com.brimelio.homeinsurance.activities.BaseActivity;
import com.brimelio.homeinsurance.activities.BaseActivity_MembersInjector;
import com.brimelio.homeinsurance.activities.device_settings.DeviceSettingsActivity;
import com.brimelio.homeinsurance.activities.device_settings.DeviceSettingsActivity_MembersInjector;
import com.brimelio.homeinsurance.activities.device_settings.DeviceSettingsFragment;
import com.brimelio.homeinsurance.activities.device_settings.DeviceSettingsFragment_MembersInjector;
import com.brimelio.homeinsurance.backend.requests.ApiService;
import com.brimelio.homeinsurance.backend.requests.SchedulersProvider;
import com.brimelio.homeinsurance.backend.requests.client.ApiClient;
import com.brimelio.homeinsurance.data.DataManager;
import com.brimelio.homeinsurance.fragments.BaseFragment;
import com.brimelio.homeinsurance.fragments.BaseFragment_MembersInjector;
import com.brimelio.homeinsurance.helpers.hualai.HualaiInstallHelper;
import com.brimelio.homeinsurance.helpers.hualai.HualaiInstallHelper_MembersInjector;
import com.brimelio.homeinsurance.helpers.hualai.SmartCamArmDisarm;
import com.brimelio.homeinsurance.helpers.hualai.SmartCamArmDisarm_MembersInjector;
import com.brimelio.homeinsurance.managers.BackendStatusManager;
import com.brimelio.homeinsurance.modules.ApiModule;
import com.brimelio.homeinsurance.modules.ApiModule_ProvideApiManagerFactory;
import com.brimelio.homeinsurance.modules.ApiModule_ProvideApiServiceFactory;
import com.brimelio.homeinsurance.modules.ApiModule_ProvideOkHttpClientFactory;
import com.brimelio.homeinsurance.modules.ApiModule_ProvideRetrofitFactory;
import com.brimelio.homeinsurance.modules.ApiModule_ProvideSchedulersProviderFactory;
import com.brimelio.homeinsurance.modules.BackendStatusModule;
import com.brimelio.homeinsurance.modules.BackendStatusModule_ProvidesDataManagerFactory;
import com.brimelio.homeinsurance.modules.DataModule;
import com.brimelio.homeinsurance.modules.DataModule_ProvidesDataManagerFactory;
import com.brimelio.homeinsurance.modules.NeosAppModule;
import com.brimelio.homeinsurance.modules.NeosAppModule_ProvidesApplicationFactory;
import com.brimelio.homeinsurance.modules.PusherModule;
import com.brimelio.homeinsurance.modules.PusherModule_ProvidesPusherFactory;
import com.brimelio.homeinsurance.modules.ServicesStateModule;
import com.brimelio.homeinsurance.modules.ServicesStateModule_ProvidesInternetStateManagerFactory;
import com.brimelio.homeinsurance.receivers.BaseReceiver;
import com.brimelio.homeinsurance.receivers.BaseReceiver_MembersInjector;
import com.brimelio.homeinsurance.receivers.PusherReceiver;
import com.brimelio.homeinsurance.services.BaseJobIntentService;
import com.brimelio.homeinsurance.services.BaseJobIntentService_MembersInjector;
import com.brimelio.homeinsurance.services.BaseService;
import com.brimelio.homeinsurance.services.BaseService_MembersInjector;
import com.brimelio.homeinsurance.services.FirebaseMyInstanceIdService;
import com.brimelio.homeinsurance.services.FirebaseMyInstanceIdService_MembersInjector;
import com.brimelio.homeinsurance.services.FirebaseNotificationService;
import com.brimelio.homeinsurance.services.FirebaseNotificationService_MembersInjector;
import com.brimelio.homeinsurance.viewmodels.camera.HualaiCameraSettingsViewModel;
import com.brimelio.homeinsurance.viewmodels.camera.HualaiCameraSettingsViewModel_MembersInjector;
import com.brimelio.homeinsurance.viewmodels.camera.HualaiCameraStreamViewModel;
import com.brimelio.homeinsurance.viewmodels.camera.HualaiCameraStreamViewModel_MembersInjector;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import uk.co.elnero.android.core_data.db.RealmLocalDB;
import uk.co.elnero.android.core_data.db.prefs.PrefsHelper;
import uk.co.elnero.android.core_data.repository.AccessTokenRepository;
import uk.co.elnero.android.core_data.repository.NeosApiClientInterface;
import uk.co.elnero.android.core_data.user.UserManager;
import uk.co.elnero.android.core_injection.modules.analytics.AnalyticsManager;
import uk.co.elnero.android.core_injection.modules.analytics.AnalyticsModule;
import uk.co.elnero.android.core_injection.modules.analytics.AnalyticsModule_ProvidesAnalyticsManagerFactory;
import uk.co.elnero.android.core_injection.modules.autoarming.AutoArmingManager;
import uk.co.elnero.android.core_injection.modules.autoarming.AutoArmingModule;
import uk.co.elnero.android.core_injection.modules.autoarming.AutoArmingModule_ProvideAutoArmingManager$core_injection_neosRetailProductionReleaseFactory;
import uk.co.elnero.android.core_injection.modules.cache.CacheModule;
import uk.co.elnero.android.core_injection.modules.cache.CacheModule_ProvidesRealmLocalDBFactory;
import uk.co.elnero.android.core_injection.modules.cms.CmsModule;
import uk.co.elnero.android.core_injection.modules.cms.CmsModule_ProvideCmsClient$core_injection_neosRetailProductionReleaseFactory;
import uk.co.elnero.android.core_injection.modules.firabaseconfig.FirebaseConfigModule;
import uk.co.elnero.android.core_injection.modules.firabaseconfig.FirebaseConfigModule_ProvidesFirebaseConfigModuleFactory;
import uk.co.elnero.android.core_injection.modules.firmware_update.camera_overlay.FirmwareUpdateManager;
import uk.co.elnero.android.core_injection.modules.firmware_update.camera_overlay.FirmwareUpdateModule;
import uk.co.elnero.android.core_injection.modules.firmware_update.camera_overlay.FirmwareUpdateModule_ProvideFirmwareUpdateManager$core_injection_neosRetailProductionReleaseFactory;
import uk.co.elnero.android.core_injection.modules.inapprating.InAppRatingManager;
import uk.co.elnero.android.core_injection.modules.inapprating.InAppRatingModule;
import uk.co.elnero.android.core_injection.modules.inapprating.InAppRatingModule_ProvideInAppRatingManager$core_injection_neosRetailProductionReleaseFactory;
import uk.co.elnero.android.core_injection.modules.inapprating.InAppRatingModule_ProvidePrefsHelper$core_injection_neosRetailProductionReleaseFactory;
import uk.co.elnero.android.core_injection.modules.network.NetworkModule;
import uk.co.elnero.android.core_injection.modules.network.NetworkModule_ProvideContext$core_injection_neosRetailProductionReleaseFactory;
import uk.co.elnero.android.core_injection.modules.network.NetworkModule_ProvideNeosApiClientFactory;
import uk.co.elnero.android.core_injection.modules.network.NetworkModule_ProvideOkHttpClientFactory;
import uk.co.elnero.android.core_injection.modules.network.NetworkModule_ProvideRetrofitFactory;
import uk.co.elnero.android.core_injection.modules.network.NetworkModule_ProvideUnAuthOkHttpClient$core_injection_neosRetailProductionReleaseFactory;
import uk.co.elnero.android.core_injection.modules.network.NetworkModule_ProvideUnAuthRepositoryFactory;
import uk.co.elnero.android.core_injection.modules.network.NetworkModule_ProvideUnAuthRetrofitFactory;
import uk.co.elnero.android.core_injection.modules.publisher.PublisherManager;
import uk.co.elnero.android.core_injection.modules.publisher.PublisherModule;
import uk.co.elnero.android.core_injection.modules.publisher.PublisherModule_ProvidesPublisherManagerFactory;
import uk.co.elnero.android.core_injection.modules.repositories.RepositoriesModule;
import uk.co.elnero.android.core_injection.modules.repositories.RepositoriesModule_ProvideContentRepositoryFactory;
import uk.co.elnero.android.core_injection.modules.repositories.RepositoriesModule_ProvideTokenRepositoryFactory;
import uk.co.elnero.android.core_injection.modules.repositories.RepositoriesModule_ProvideUserRepositoryFactory;
import uk.co.elnero.android.core_injection.modules.repositories.RepositoriesModule_ProvidesHomeRepositoryFactory;
import uk.co.elnero.android.core_injection.modules.repositories.RepositoriesModule_ProvidesSubscriptionRepositoryFactory;
import uk.co.elnero.android.core_injection.modules.repositories.RepositoriesModule_ProvidesThingRepositoryFactory;
import uk.co.elnero.android.core_injection.modules.repositories.repositories.ContentRepository;
import uk.co.elnero.android.core_injection.modules.repositories.repositories.HomeRepository;
import uk.co.elnero.android.core_injection.modules.repositories.repositories.SubscriptionRepository;
import uk.co.elnero.android.core_injection.modules.repositories.repositories.ThingRepository;
import uk.co.elnero.android.core_injection.modules.repositories.repositories.TokenRepository;
import uk.co.elnero.android.core_injection.modules.repositories.repositories.UserRepository;
import uk.co.elnero.android.core_injection.modules.servicesstate.ServicesStateManager;
import uk.co.elnero.android.core_injection.modules.shared_preferences.SharedPreferencesInterface;
import uk.co.elnero.android.core_injection.modules.shared_preferences.SharedPreferencesModule;
import uk.co.elnero.android.core_injection.modules.shared_preferences.SharedPreferencesModule_ProvideSharedPreferencesManagerFactory;
import uk.co.elnero.android.core_injection.modules.support.ChatModule;
import uk.co.elnero.android.core_injection.modules.support.ChatModule_ProvidesSupportFactory;
import uk.co.elnero.android.core_injection.modules.support.SupportChatManger;
import uk.co.elnero.android.core_injection.modules.tenant.TenantModule;
import uk.co.elnero.android.core_injection.modules.tenant.TenantModule_ProvidesTenantManager$core_injection_neosRetailProductionReleaseFactory;
import uk.co.elnero.android.core_injection.modules.user.UserModule;
import uk.co.elnero.android.core_injection.modules.user.UserModule_ProvideUserManager$core_injection_neosRetailProductionReleaseFactory;
import uk.co.elnero.android.core_tenant.TenantManager;
import uk.co.elnero.android.feature_geofence.GeoFenceData;
import uk.co.elnero.android.feature_geofence.modules.GeofenceModule;
import uk.co.elnero.android.feature_geofence.modules.GeofenceModule_ProvidesGeoFenceDataFactory;

/** Basic app components configuration. */
public final class DaggerNeosAppComponent implements NeosAppComponent {
  /**
   * Every Provider field below is assigned once, inside initialize, and is only read afterwards by
   * the get helpers, tenantManager() and the inject methods.
   */
  private Provider<Application> providesApplicationProvider;

  /**
   * Built on the ApiModule Retrofit stack (provideRetrofitProvider2), not the NetworkModule one;
   * its only reader is the ApiClient provider.
   */
  private Provider<ApiService> provideApiServiceProvider;

  /**
   * Not wrapped in DoubleCheck, so every get() calls CacheModule again; the get helpers skip this
   * field and call the module's static method directly.
   */
  private Provider<RealmLocalDB> providesRealmLocalDBProvider;

  /**
   * Authenticated client from NetworkModule; provideOkHttpClientProvider2 is a second, separately
   * cached client from ApiModule built from the same Context, token repository and tenant manager
   * providers.
   */
  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  /**
   * Cached API client built from the NetworkModule Retrofit; the repositories, the analytics
   * manager and several get helpers all receive this one instance.
   */
  private Provider<NeosApiClientInterface> provideNeosApiClientProvider;

  /**
   * Unscoped; its only reader is the GeoFenceData provider, while injected classes get their home
   * repository through getHomeRepository() instead.
   */
  private Provider<HomeRepository> providesHomeRepositoryProvider;

  private Provider<GeoFenceData> providesGeoFenceDataProvider;

  /**
   * Cached DataManager built from the Application and GeoFenceData; nearly every inject method
   * hands out this one shared instance.
   */
  private Provider<DataManager> providesDataManagerProvider;

  private Provider<SchedulersProvider> provideSchedulersProvider;

  /**
   * Cached ApiClient that combines the ApiService, data manager, token repository, schedulers and
   * tenant manager.
   */
  private Provider<ApiClient> provideApiManagerProvider;

  private Provider<ServicesStateManager> providesInternetStateManagerProvider;

  private Provider<PusherReceiver> providesPusherProvider;

  private Provider<AnalyticsManager> providesAnalyticsManagerProvider;

  /**
   * Holds the BackendStatusManager, built once from the cached ApiClient; only BaseActivity
   * injection reads it.
   */
  private Provider<BackendStatusManager> providesDataManagerProvider2;

  private Provider<OkHttpClient> provideOkHttpClientProvider2;

  private Provider<Retrofit> provideRetrofitProvider2;

  /**
   * Not wrapped in DoubleCheck: each get() calls TenantModule again with the cached Application,
   * so downstream factories may each receive their own result.
   */
  private Provider<TenantManager> providesTenantManager$core_injection_neosRetailProductionReleaseProvider;

  /**
   * Unscoped, so each factory that depends on it calls RepositoriesModule again when that factory
   * first builds its object.
   */
  private Provider<TokenRepository> provideTokenRepositoryProvider;

  private Provider<PublisherManager> providesPublisherManagerProvider;

  /**
   * Context supplied by NetworkModule, cached and kept apart from the Application provider; the
   * token repository, preferences helper and several managers are built from it.
   */
  private Provider<Context> provideContext$core_injection_neosRetailProductionReleaseProvider;

  /**
   * Cached repository built on the unauthenticated Retrofit, which sits on the unauthenticated
   * OkHttp client; the token repository is built from it.
   */
  private Provider<AccessTokenRepository> provideUnAuthRepositoryProvider;

  private Provider<Retrofit> provideUnAuthRetrofitProvider;

  private Provider<OkHttpClient> provideUnAuthOkHttpClient$core_injection_neosRetailProductionReleaseProvider;

  /**
   * Cached FirebaseRemoteConfig that depends on nothing but its module; only BaseActivity receives
   * it.
   */
  private Provider<FirebaseRemoteConfig> providesFirebaseConfigModuleProvider;

  /**
   * Unscoped; the subscription repository provider is its only reader, while
   * getSharedPreferencesInterface() calls the module directly.
   */
  private Provider<SharedPreferencesInterface> provideSharedPreferencesManagerProvider;

  /**
   * Cached, although every provider it is built from is unscoped, so its inputs are fetched only
   * once, on the first get().
   */
  private Provider<SubscriptionRepository> providesSubscriptionRepositoryProvider;

  /**
   * The ten module fields are kept because the get helpers and tenantManager() call module methods
   * directly; the other eleven modules are only captured by the factories built in initialize.
   */
  private final UserModule userModule;

  private final RepositoriesModule repositoriesModule;

  private final ChatModule chatModule;

  private final CacheModule cacheModule;

  private final CmsModule cmsModule;

  private final InAppRatingModule inAppRatingModule;

  private final AutoArmingModule autoArmingModule;

  private final SharedPreferencesModule sharedPreferencesModule;

  private final FirmwareUpdateModule firmwareUpdateModule;

  private final TenantModule tenantModule;

  /**
   * Only build() calls this; it stores the modules that later direct calls need, then wires every
   * provider.
   */
  private DaggerNeosAppComponent(
      NeosAppModule neosAppModuleParam,
      ApiModule apiModuleParam,
      DataModule dataModuleParam,
      ServicesStateModule servicesStateModuleParam,
      PusherModule pusherModuleParam,
      AnalyticsModule analyticsModuleParam,
      ChatModule chatModuleParam,
      CacheModule cacheModuleParam,
      UserModule userModuleParam,
      BackendStatusModule backendStatusModuleParam,
      TenantModule tenantModuleParam,
      PublisherModule publisherModuleParam,
      NetworkModule networkModuleParam,
      RepositoriesModule repositoriesModuleParam,
      FirebaseConfigModule firebaseConfigModuleParam,
      CmsModule cmsModuleParam,
      InAppRatingModule inAppRatingModuleParam,
      AutoArmingModule autoArmingModuleParam,
      SharedPreferencesModule sharedPreferencesModuleParam,
      GeofenceModule geofenceModuleParam,
      FirmwareUpdateModule firmwareUpdateModuleParam) {
    this.userModule = userModuleParam;
    this.repositoriesModule = repositoriesModuleParam;
    this.chatModule = chatModuleParam;
    this.cacheModule = cacheModuleParam;
    this.cmsModule = cmsModuleParam;
    this.inAppRatingModule = inAppRatingModuleParam;
    this.autoArmingModule = autoArmingModuleParam;
    this.sharedPreferencesModule = sharedPreferencesModuleParam;
    this.firmwareUpdateModule = firmwareUpdateModuleParam;
    this.tenantModule = tenantModuleParam;
    // Must run before any inject call: the helpers dereference provider fields set here, and a
    // field that is still null would throw NullPointerException.
    initialize(
        neosAppModuleParam,
        apiModuleParam,
        dataModuleParam,
        servicesStateModuleParam,
        pusherModuleParam,
        analyticsModuleParam,
        chatModuleParam,
        cacheModuleParam,
        userModuleParam,
        backendStatusModuleParam,
        tenantModuleParam,
        publisherModuleParam,
        networkModuleParam,
        repositoriesModuleParam,
        firebaseConfigModuleParam,
        cmsModuleParam,
        inAppRatingModuleParam,
        autoArmingModuleParam,
        sharedPreferencesModuleParam,
        geofenceModuleParam,
        firmwareUpdateModuleParam);
  }

  /**
   * Entry point for building a component; there is no other way to reach the private constructor.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Calls CacheModule for a RealmLocalDB and passes it to UserModule, repeating both calls on
   * every use; its only caller is getSupportChatManger().
   */
  private UserManager getUserManager() {
    return UserModule_ProvideUserManager$core_injection_neosRetailProductionReleaseFactory
        .provideUserManager$core_injection_neosRetailProductionRelease(
            userModule, CacheModule_ProvidesRealmLocalDBFactory.providesRealmLocalDB(cacheModule));
  }

  /**
   * Takes the cached Application, API client and publisher manager but a fresh CacheModule call
   * for the database; this is the same recipe as providesHomeRepositoryProvider, without going
   * through that field.
   */
  private HomeRepository getHomeRepository() {
    return RepositoriesModule_ProvidesHomeRepositoryFactory.providesHomeRepository(
        repositoriesModule,
        providesApplicationProvider.get(),
        CacheModule_ProvidesRealmLocalDBFactory.providesRealmLocalDB(cacheModule),
        provideNeosApiClientProvider.get(),
        providesPublisherManagerProvider.get());
  }

  /**
   * Builds a new user manager and home repository on every call, so NeosApplication, BaseActivity,
   * BaseFragment and DeviceSettingsActivity each trigger their own ChatModule call.
   */
  private SupportChatManger getSupportChatManger() {
    return ChatModule_ProvidesSupportFactory.providesSupport(
        chatModule, getUserManager(), getHomeRepository());
  }

  /**
   * Shares the cached API client and publisher manager with the other repositories, but makes its
   * own CacheModule call for the database.
   */
  private UserRepository getUserRepository() {
    return RepositoriesModule_ProvideUserRepositoryFactory.provideUserRepository(
        repositoriesModule,
        CacheModule_ProvidesRealmLocalDBFactory.providesRealmLocalDB(cacheModule),
        provideNeosApiClientProvider.get(),
        providesPublisherManagerProvider.get());
  }

  /**
   * The Context and the unauthenticated repository are both cached, so every token repository
   * produced here wraps the same AccessTokenRepository.
   */
  private TokenRepository getTokenRepository() {
    return RepositoriesModule_ProvideTokenRepositoryFactory.provideTokenRepository(
        repositoriesModule,
        provideContext$core_injection_neosRetailProductionReleaseProvider.get(),
        provideUnAuthRepositoryProvider.get());
  }

  /**
   * Uses no Provider field, only the stored RepositoriesModule and CmsModule, with a new CMS
   * client from CmsModule on every call.
   */
  private ContentRepository getContentRepository() {
    return RepositoriesModule_ProvideContentRepositoryFactory.provideContentRepository(
        repositoriesModule,
        CmsModule_ProvideCmsClient$core_injection_neosRetailProductionReleaseFactory
            .provideCmsClient$core_injection_neosRetailProductionRelease(cmsModule));
  }

  /**
   * Only used to feed getInAppRatingManager(); a new helper is requested from the module on every
   * call.
   */
  private PrefsHelper getPrefsHelper() {
    return InAppRatingModule_ProvidePrefsHelper$core_injection_neosRetailProductionReleaseFactory
        .providePrefsHelper$core_injection_neosRetailProductionRelease(
            inAppRatingModule, provideContext$core_injection_neosRetailProductionReleaseProvider.get());
  }

  /**
   * Requests a fresh PrefsHelper and passes it along with the cached Context, so each injected
   * class triggers both module calls.
   */
  private InAppRatingManager getInAppRatingManager() {
    return InAppRatingModule_ProvideInAppRatingManager$core_injection_neosRetailProductionReleaseFactory
        .provideInAppRatingManager$core_injection_neosRetailProductionRelease(
            inAppRatingModule,
            provideContext$core_injection_neosRetailProductionReleaseProvider.get(),
            getPrefsHelper());
  }

  /**
   * Depends only on the cached Context; the module is called again for each injected activity or
   * fragment.
   */
  private AutoArmingManager getAutoArmingManager() {
    return AutoArmingModule_ProvideAutoArmingManager$core_injection_neosRetailProductionReleaseFactory
        .provideAutoArmingManager$core_injection_neosRetailProductionRelease(
            autoArmingModule,
            provideContext$core_injection_neosRetailProductionReleaseProvider.get());
  }

  /**
   * Calls SharedPreferencesModule with the cached Application, the same inputs that
   * provideSharedPreferencesManagerProvider uses.
   */
  private SharedPreferencesInterface getSharedPreferencesInterface() {
    return SharedPreferencesModule_ProvideSharedPreferencesManagerFactory.provideSharedPreferencesManager(
        sharedPreferencesModule, providesApplicationProvider.get());
  }

  /**
   * Depends only on the cached Context and is requested anew for every BaseActivity and
   * BaseFragment injection.
   */
  private FirmwareUpdateManager getFirmwareUpdateManager() {
    return FirmwareUpdateModule_ProvideFirmwareUpdateManager$core_injection_neosRetailProductionReleaseFactory
        .provideFirmwareUpdateManager$core_injection_neosRetailProductionRelease(
            firmwareUpdateModule,
            provideContext$core_injection_neosRetailProductionReleaseProvider.get());
  }

  /**
   * Uses a fresh CacheModule database and the cached API client; BaseActivity and
   * DeviceSettingsFragment are its callers.
   */
  private ThingRepository getThingRepository() {
    return RepositoriesModule_ProvidesThingRepositoryFactory.providesThingRepository(
        repositoriesModule,
        CacheModule_ProvidesRealmLocalDBFactory.providesRealmLocalDB(cacheModule),
        provideNeosApiClientProvider.get());
  }

  /**
   * Order matters here because each create(...) captures the current value of the provider fields
   * passed to it. For example, provideTokenRepositoryProvider is set at 396 before both HTTP
   * clients at 401 and 434 receive it; if it were assigned after them, those factories would hold
   * null and fail on their first get().
   */
  @SuppressWarnings("unchecked")
  private void initialize(
      final NeosAppModule neosAppModuleParam,
      final ApiModule apiModuleParam,
      final DataModule dataModuleParam,
      final ServicesStateModule servicesStateModuleParam,
      final PusherModule pusherModuleParam,
      final AnalyticsModule analyticsModuleParam,
      final ChatModule chatModuleParam,
      final CacheModule cacheModuleParam,
      final UserModule userModuleParam,
      final BackendStatusModule backendStatusModuleParam,
      final TenantModule tenantModuleParam,
      final PublisherModule publisherModuleParam,
      final NetworkModule networkModuleParam,
      final RepositoriesModule repositoriesModuleParam,
      final FirebaseConfigModule firebaseConfigModuleParam,
      final CmsModule cmsModuleParam,
      final InAppRatingModule inAppRatingModuleParam,
      final AutoArmingModule autoArmingModuleParam,
      final SharedPreferencesModule sharedPreferencesModuleParam,
      final GeofenceModule geofenceModuleParam,
      final FirmwareUpdateModule firmwareUpdateModuleParam) {
    // Cached Application, the root of the tenant manager, publisher manager, preferences, data
    // manager, analytics and services state providers.
    this.providesApplicationProvider =
        DoubleCheck.provider(NeosAppModule_ProvidesApplicationFactory.create(neosAppModuleParam));
    this.provideContext$core_injection_neosRetailProductionReleaseProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideContext$core_injection_neosRetailProductionReleaseFactory.create(
                networkModuleParam));
    // Created before anything that needs a tenant manager: the unauthenticated client, both
    // authenticated clients, the NetworkModule Retrofit, the subscription repository and the
    // ApiClient.
    this.providesTenantManager$core_injection_neosRetailProductionReleaseProvider =
        TenantModule_ProvidesTenantManager$core_injection_neosRetailProductionReleaseFactory.create(
            tenantModuleParam, providesApplicationProvider);
    // Takes no token repository, which lets the token repository below be built on this
    // unauthenticated stack before any authenticated client exists.
    this.provideUnAuthOkHttpClient$core_injection_neosRetailProductionReleaseProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideUnAuthOkHttpClient$core_injection_neosRetailProductionReleaseFactory.create(
                networkModuleParam,
                this.providesTenantManager$core_injection_neosRetailProductionReleaseProvider));
    this.provideUnAuthRetrofitProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideUnAuthRetrofitFactory.create(
                networkModuleParam,
                this.provideUnAuthOkHttpClient$core_injection_neosRetailProductionReleaseProvider));
    // Last link of the unauthenticated stack: client, then Retrofit, then AccessTokenRepository,
    // each cached.
    this.provideUnAuthRepositoryProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideUnAuthRepositoryFactory.create(
                networkModuleParam, this.provideUnAuthRetrofitProvider));
    // Must precede both OkHttp client providers, the ApiClient and the Pusher provider, which all
    // capture this field.
    this.provideTokenRepositoryProvider =
        RepositoriesModule_ProvideTokenRepositoryFactory.create(
            repositoriesModuleParam,
            provideContext$core_injection_neosRetailProductionReleaseProvider,
            this.provideUnAuthRepositoryProvider);
    // Authenticated NetworkModule client built from Context, token repository and tenant manager;
    // it is created on the first get() of the Retrofit below.
    this.provideOkHttpClientProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideOkHttpClientFactory.create(
                networkModuleParam,
                provideContext$core_injection_neosRetailProductionReleaseProvider,
                this.provideTokenRepositoryProvider,
                this.providesTenantManager$core_injection_neosRetailProductionReleaseProvider));
    // Receives the tenant manager as well as the client; the ApiModule Retrofit at 441 receives
    // only its client.
    this.provideRetrofitProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideRetrofitFactory.create(
                networkModuleParam, this.provideOkHttpClientProvider,
                    this.providesTenantManager$core_injection_neosRetailProductionReleaseProvider));
    // Assigned before the subscription repository, home repository and analytics providers, which
    // capture it.
    this.provideNeosApiClientProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideNeosApiClientFactory.create(
                networkModuleParam, this.provideRetrofitProvider));
    // Cached publisher manager built from the Application; home, user repositories and the Pusher
    // receiver share it.
    this.providesPublisherManagerProvider =
        DoubleCheck.provider(
            PublisherModule_ProvidesPublisherManagerFactory.create(publisherModuleParam,
                providesApplicationProvider));
    this.provideSharedPreferencesManagerProvider =
        SharedPreferencesModule_ProvideSharedPreferencesManagerFactory.create(
            sharedPreferencesModuleParam, providesApplicationProvider);
    this.providesRealmLocalDBProvider =
        CacheModule_ProvidesRealmLocalDBFactory.create(cacheModuleParam);
    // Cached; on its first get() it pulls a database, the API client, a preferences manager and a
    // tenant manager from the providers above.
    this.providesSubscriptionRepositoryProvider =
        DoubleCheck.provider(RepositoriesModule_ProvidesSubscriptionRepositoryFactory.create(
            repositoriesModuleParam,
            providesRealmLocalDBProvider,
            provideNeosApiClientProvider,
            provideSharedPreferencesManagerProvider,
            providesTenantManager$core_injection_neosRetailProductionReleaseProvider));

    // Second HTTP stack, from ApiModule, with the same three inputs as the NetworkModule client
    // but its own cached instance; it feeds the ApiService only.
    this.provideOkHttpClientProvider2 =
        DoubleCheck.provider(
            ApiModule_ProvideOkHttpClientFactory.create(
                apiModuleParam,
                provideContext$core_injection_neosRetailProductionReleaseProvider,
                this.provideTokenRepositoryProvider,
                this.providesTenantManager$core_injection_neosRetailProductionReleaseProvider));
    this.provideRetrofitProvider2 =
        DoubleCheck.provider(
            ApiModule_ProvideRetrofitFactory.create(
                apiModuleParam, this.provideOkHttpClientProvider2));
    // Cached ApiService that sits at the end of the ApiModule stack; the ApiClient provider is its
    // only reader.
    this.provideApiServiceProvider =
        DoubleCheck.provider(
            ApiModule_ProvideApiServiceFactory.create(
                apiModuleParam, this.provideRetrofitProvider2));
    // Unscoped home repository; the GeoFenceData provider below is its only consumer.
    this.providesHomeRepositoryProvider =
        RepositoriesModule_ProvidesHomeRepositoryFactory.create(
            repositoriesModuleParam,
            providesApplicationProvider,
            providesRealmLocalDBProvider,
            provideNeosApiClientProvider,
            providesPublisherManagerProvider);
    // Unscoped, but since the data manager is cached it is requested only when the data manager is
    // first built.
    this.providesGeoFenceDataProvider =
        GeofenceModule_ProvidesGeoFenceDataFactory.create(
            geofenceModuleParam, this.providesHomeRepositoryProvider);
    this.providesDataManagerProvider =
        DoubleCheck.provider(
            DataModule_ProvidesDataManagerFactory.create(
                dataModuleParam, providesApplicationProvider, this.providesGeoFenceDataProvider));
    this.provideSchedulersProvider =
        DoubleCheck.provider(ApiModule_ProvideSchedulersProviderFactory.create(apiModuleParam));
    // Captures six providers, so the API service, data manager, token repository, schedulers and
    // tenant manager must all be assigned above it.
    this.provideApiManagerProvider =
        DoubleCheck.provider(
            ApiModule_ProvideApiManagerFactory.create(
                apiModuleParam,
                providesApplicationProvider,
                this.provideApiServiceProvider,
                this.providesDataManagerProvider,
                this.provideTokenRepositoryProvider,
                this.provideSchedulersProvider,
                providesTenantManager$core_injection_neosRetailProductionReleaseProvider));
    this.providesInternetStateManagerProvider =
        DoubleCheck.provider(
            ServicesStateModule_ProvidesInternetStateManagerFactory.create(
                servicesStateModuleParam, providesApplicationProvider));
    // Depends on the data manager, token repository, ApiClient, services state manager and
    // publisher manager, so it comes after all of them.
    this.providesPusherProvider =
        DoubleCheck.provider(PusherModule_ProvidesPusherFactory.create(pusherModuleParam,
            this.providesDataManagerProvider, this.provideTokenRepositoryProvider,
            this.provideApiManagerProvider, this.providesInternetStateManagerProvider,
                providesPublisherManagerProvider));
    // Cached analytics manager from the Application, the API client and the unscoped database
    // provider.
    this.providesAnalyticsManagerProvider =
        DoubleCheck.provider(
            AnalyticsModule_ProvidesAnalyticsManagerFactory.create(analyticsModuleParam,
                providesApplicationProvider, provideNeosApiClientProvider,
                    providesRealmLocalDBProvider));
    // Built from the cached ApiClient, so its provider must follow provideApiManagerProvider.
    this.providesDataManagerProvider2 =
        DoubleCheck.provider(
            BackendStatusModule_ProvidesDataManagerFactory.create(
                backendStatusModuleParam, this.provideApiManagerProvider));
    this.providesFirebaseConfigModuleProvider =
        DoubleCheck.provider(
            FirebaseConfigModule_ProvidesFirebaseConfigModuleFactory.create(
                firebaseConfigModuleParam));
  }

  /**
   * Each overload only delegates. Java picks the overload from the argument's static type, so an
   * object passed as one of its supertypes receives only that supertype's fields.
   */
  @Override
  public void inject(NeosApplication neosApplication) {
    injectNeosApplication(neosApplication);
  }

  @Override
  public void inject(BaseActivity baseActivity) {
    injectBaseActivity(baseActivity);
  }

  @Override
  public void inject(BaseFragment baseFragment) {
    injectBaseFragment(baseFragment);
  }

  @Override
  public void inject(FirebaseMyInstanceIdService firebaseMyInstanceIdService) {
    injectFirebaseMyInstanceIdService(firebaseMyInstanceIdService);
  }

  @Override
  public void inject(FirebaseNotificationService firebaseNotificationService) {
    injectFirebaseNotificationService(firebaseNotificationService);
  }

  @Override
  public void inject(BaseService baseService) {
    injectBaseService(baseService);
  }

  @Override
  public void inject(BaseReceiver baseReceiver) {
    injectBaseReceiver(baseReceiver);
  }

  @Override
  public void inject(BaseJobIntentService baseJobIntentService) {
    injectBaseJobIntentService(baseJobIntentService);
  }

  @Override
  public void inject(HualaiCameraStreamViewModel hualaiCameraStreamViewModel) {
    injectHualaiCameraStreamViewModel(hualaiCameraStreamViewModel);
  }

  @Override
  public void inject(HualaiInstallHelper hualaiInstallHelper) {
    injectHualaiInstallHelper(hualaiInstallHelper);
  }

  @Override
  public void inject(HualaiCameraSettingsViewModel hualaiCameraSettingsViewModel) {
    injectHualaiCameraSettingsViewModel(hualaiCameraSettingsViewModel);
  }

  @Override
  public void inject(SmartCamArmDisarm smartCamArmDisarm) {
    injectSmartCamArmDisarm(smartCamArmDisarm);
  }

  /**
   * Not part of the scoped graph: every call passes the cached Application to TenantModule again,
   * so each injected class triggers its own module call.
   */
  public TenantManager tenantManager() {
    return TenantModule_ProvidesTenantManager$core_injection_neosRetailProductionReleaseFactory.providesTenantManager$core_injection_neosRetailProductionRelease(tenantModule, providesApplicationProvider.get());
  }

  @Override
  public void inject(DeviceSettingsFragment deviceSettingsFragment) {
    injectDeviceSettingsFragment(deviceSettingsFragment);
  }

  @Override
  public void inject(DeviceSettingsActivity deviceSettingsActivity) {
    injectDeviceSettingsActivity(deviceSettingsActivity);
  }

  /**
   * The application receives only the support chat manager, built through a fresh user manager and
   * home repository.
   */
  private NeosApplication injectNeosApplication(NeosApplication instance) {
    NeosApplication_MembersInjector.injectSupportChat(instance, getSupportChatManger());
    return instance;
  }

  /**
   * Fields from DoubleCheck providers, such as the ApiClient, data manager and Pusher receiver,
   * are the same objects in every activity. Fields from get helpers, such as the user and token
   * repositories, come from a new module call per activity.
   */
  private BaseActivity injectBaseActivity(BaseActivity instance) {
    BaseActivity_MembersInjector.injectApiClient(instance, provideApiManagerProvider.get());
    BaseActivity_MembersInjector.injectDataManager(instance, providesDataManagerProvider.get());
    BaseActivity_MembersInjector.injectPusherReceiver(instance, providesPusherProvider.get());
    BaseActivity_MembersInjector.injectServicesStateManager(instance,
        providesInternetStateManagerProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsManager(instance,
        providesAnalyticsManagerProvider.get());
    BaseActivity_MembersInjector.injectSupportChat(instance, getSupportChatManger());
    BaseActivity_MembersInjector.injectBackendStatusManager(instance,
        providesDataManagerProvider2.get());
    // Calls TenantModule directly rather than through the tenant provider field; both paths end in
    // the same module method.
    BaseActivity_MembersInjector.injectTenantManager(instance, tenantManager());
    BaseActivity_MembersInjector.injectUserRepository(instance, getUserRepository());
    BaseActivity_MembersInjector.injectTokenRepository(instance, getTokenRepository());
    BaseActivity_MembersInjector.injectFirebaseRemoteConfig(instance,
        providesFirebaseConfigModuleProvider.get());
    BaseActivity_MembersInjector.injectContentRepository(instance, getContentRepository());
    BaseActivity_MembersInjector.injectInAppRatingManager(instance, getInAppRatingManager());
    BaseActivity_MembersInjector.injectAutoArmingManager(instance, getAutoArmingManager());
    BaseActivity_MembersInjector.injectSharedPreferencesInterface(instance,
        getSharedPreferencesInterface());
    // The cached subscription repository, shared with every BaseFragment.
    BaseActivity_MembersInjector.injectSubscriptionRepository(instance,
      providesSubscriptionRepositoryProvider.get());
    BaseActivity_MembersInjector.injectFirmwareUpdateManager(instance,
        getFirmwareUpdateManager());
    BaseActivity_MembersInjector.injectThingRepository(instance,
        getThingRepository());
    return instance;
  }

  /**
   * Unlike BaseActivity, fragments also receive a home repository, but no Pusher receiver, backend
   * status manager, remote config or thing repository.
   */
  private BaseFragment injectBaseFragment(BaseFragment instance) {
    BaseFragment_MembersInjector.injectApiClient(instance, provideApiManagerProvider.get());
    BaseFragment_MembersInjector.injectDataManager(instance, providesDataManagerProvider.get());
    BaseFragment_MembersInjector.injectTokenRepository(instance, getTokenRepository());
    BaseFragment_MembersInjector.injectServicesStateManager(instance,
        providesInternetStateManagerProvider.get());
    BaseFragment_MembersInjector.injectSupportChat(instance, getSupportChatManger());
    BaseFragment_MembersInjector.injectTenantManager(instance, tenantManager());
    BaseFragment_MembersInjector.injectUserRepository(instance, getUserRepository());
    BaseFragment_MembersInjector.injectContentRepository(instance, getContentRepository());
    BaseFragment_MembersInjector.injectInAppRatingManager(instance, getInAppRatingManager());
    BaseFragment_MembersInjector.injectAutoArmingManager(instance, getAutoArmingManager());
    BaseFragment_MembersInjector.injectAnalyticsManager(instance,
        providesAnalyticsManagerProvider.get());
    BaseFragment_MembersInjector.injectSubscriptionRepository(instance,
        providesSubscriptionRepositoryProvider.get());
    BaseFragment_MembersInjector.injectSharedPreferencesInterface(instance,
        getSharedPreferencesInterface());
    BaseFragment_MembersInjector.injectHomeRepository(instance, getHomeRepository());
    BaseFragment_MembersInjector.injectFirmwareUpdateManager(instance, getFirmwareUpdateManager());
    return instance;
  }

  /**
   * Gets the shared ApiClient and data manager plus a token repository from its own module call.
   */
  private FirebaseMyInstanceIdService injectFirebaseMyInstanceIdService(
      FirebaseMyInstanceIdService instance) {
    FirebaseMyInstanceIdService_MembersInjector.injectApiClient(instance,
        provideApiManagerProvider.get());
    FirebaseMyInstanceIdService_MembersInjector.injectDataManager(instance,
        providesDataManagerProvider.get());
    FirebaseMyInstanceIdService_MembersInjector.injectTokenRepository(instance,
        getTokenRepository());
    return instance;
  }

  /**
   * Receives the same three dependencies as FirebaseMyInstanceIdService, from the same sources.
   */
  private FirebaseNotificationService injectFirebaseNotificationService(
      FirebaseNotificationService instance) {
    FirebaseNotificationService_MembersInjector.injectApiClient(instance,
        provideApiManagerProvider.get());
    FirebaseNotificationService_MembersInjector.injectDataManager(instance,
        providesDataManagerProvider.get());
    FirebaseNotificationService_MembersInjector.injectTokenRepository(instance,
        getTokenRepository());
    return instance;
  }

  /**
   * Services injected as BaseService receive only the cached data manager.
   */
  private BaseService injectBaseService(BaseService instance) {
    BaseService_MembersInjector.injectDataManager(instance, providesDataManagerProvider.get());
    return instance;
  }

  /**
   * Receivers get the cached ApiClient, data manager and analytics manager, with no per-call
   * helper objects.
   */
  private BaseReceiver injectBaseReceiver(BaseReceiver instance) {
    BaseReceiver_MembersInjector.injectApiClient(instance, provideApiManagerProvider.get());
    BaseReceiver_MembersInjector.injectDataManager(instance, providesDataManagerProvider.get());
    BaseReceiver_MembersInjector.injectAnalyticsManager(instance,
        providesAnalyticsManagerProvider.get());
    return instance;
  }

  /**
   * Same three cached dependencies as BaseReceiver.
   */
  private BaseJobIntentService injectBaseJobIntentService(BaseJobIntentService instance) {
    BaseJobIntentService_MembersInjector.injectApiClient(instance, provideApiManagerProvider.get());
    BaseJobIntentService_MembersInjector.injectDataManager(instance,
        providesDataManagerProvider.get());
    BaseJobIntentService_MembersInjector.injectAnalyticsManager(instance,
        providesAnalyticsManagerProvider.get());
    return instance;
  }

  /**
   * Adds a content repository, which means a new CMS client from CmsModule for each view model
   * injected.
   */
  private HualaiCameraStreamViewModel injectHualaiCameraStreamViewModel(
      HualaiCameraStreamViewModel instance) {
    HualaiCameraStreamViewModel_MembersInjector.injectApiClient(instance,
        provideApiManagerProvider.get());
    HualaiCameraStreamViewModel_MembersInjector.injectDataManager(instance,
        providesDataManagerProvider.get());
    HualaiCameraStreamViewModel_MembersInjector.injectTokenRepository(instance,
        getTokenRepository());
    HualaiCameraStreamViewModel_MembersInjector.injectContentRepository(instance,
        getContentRepository());
    return instance;
  }

  /**
   * Receives only the two cached objects, so injecting it never calls a module.
   */
  private HualaiInstallHelper injectHualaiInstallHelper(HualaiInstallHelper instance) {
    HualaiInstallHelper_MembersInjector.injectApiClient(instance, provideApiManagerProvider.get());
    HualaiInstallHelper_MembersInjector.injectDataManager(instance,
        providesDataManagerProvider.get());
    return instance;
  }

  /**
   * The view model receives only the cached ApiClient.
   */
  private HualaiCameraSettingsViewModel injectHualaiCameraSettingsViewModel(
      HualaiCameraSettingsViewModel instance) {
    HualaiCameraSettingsViewModel_MembersInjector.injectApiClient(instance,
        provideApiManagerProvider.get());
    return instance;
  }

  /**
   * The data manager and ApiClient are shared; the token repository comes from a new module call.
   */
  private SmartCamArmDisarm injectSmartCamArmDisarm(SmartCamArmDisarm instance) {
    SmartCamArmDisarm_MembersInjector.injectDataManager(instance, providesDataManagerProvider.get());
    SmartCamArmDisarm_MembersInjector.injectApiClient(instance, provideApiManagerProvider.get());
    SmartCamArmDisarm_MembersInjector.injectTokenRepository(instance, getTokenRepository());
    return instance;
  }

  /**
   * Receives no ApiClient; the thing, home and token repositories each come from a fresh module
   * call, and the data manager is the cached one.
   */
  private DeviceSettingsFragment injectDeviceSettingsFragment(DeviceSettingsFragment instance) {
    DeviceSettingsFragment_MembersInjector.injectThingRepository(instance, getThingRepository());
    DeviceSettingsFragment_MembersInjector.injectHomeRepository(instance, getHomeRepository());
    DeviceSettingsFragment_MembersInjector.injectTokenRepository(instance, getTokenRepository());
    DeviceSettingsFragment_MembersInjector.injectDataManager(instance, providesDataManagerProvider.get());
    return instance;
  }

  /**
   * Receives a support chat manager and a tenant manager, each from a new module call.
   */
  private DeviceSettingsActivity injectDeviceSettingsActivity(DeviceSettingsActivity instance) {
    DeviceSettingsActivity_MembersInjector.injectSupportChatManager(instance, getSupportChatManger());
    DeviceSettingsActivity_MembersInjector.injectTenantManager(instance, tenantManager());
    return instance;
  }

  /**
   * Collects the modules for build(); eight of them can be set, and every other module is created
   * with its no-argument constructor.
   */
  public static final class Builder {
    /**
     * Each field stays null until its setter runs or build() fills in a default.
     */
    private NeosAppModule neosAppModule;

    private ApiModule apiModule;

    private DataModule dataModule;

    private ServicesStateModule servicesStateModule;

    private PusherModule pusherModule;

    private AnalyticsModule analyticsModule;

    private ChatModule chatModule;

    private CacheModule cacheModule;

    private UserModule userModule;

    private BackendStatusModule backendStatusModule;

    private TenantModule tenantModule;

    private PublisherModule publisherModule;

    private NetworkModule networkModule;

    private RepositoriesModule repositoriesModule;

    private FirebaseConfigModule firebaseConfigModule;

    private CmsModule cmsModule;

    private InAppRatingModule inAppRatingModule;

    private AutoArmingModule autoArmingModule;

    private SharedPreferencesModule sharedPreferencesModule;

    private GeofenceModule geofenceModule;

    private FirmwareUpdateModule firmwareUpdateModule;

    /**
     * Private so that builder() is the only way to obtain one.
     */
    private Builder() {
    }

    /**
     * checkNotNull throws NullPointerException on null, so passing null cannot select a default;
     * calling a setter twice keeps the last module.
     */
    public Builder neosAppModule(NeosAppModule neosAppModule) {
      this.neosAppModule = Preconditions.checkNotNull(neosAppModule);
      return this;
    }

    public Builder chatModule(ChatModule chatModule) {
      this.chatModule = Preconditions.checkNotNull(chatModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public Builder repositoriesModule(RepositoriesModule repositoriesModule) {
      this.repositoriesModule = Preconditions.checkNotNull(repositoriesModule);
      return this;
    }

    /**
     * Optional: when set, it replaces the default that build() would otherwise create.
     */
    public Builder firebaseConfigModule(FirebaseConfigModule firebaseConfigModule) {
      this.firebaseConfigModule = Preconditions.checkNotNull(firebaseConfigModule);
      return this;
    }

    public Builder inAppRatingModule(InAppRatingModule inAppRatingModule) {
      this.inAppRatingModule = Preconditions.checkNotNull(inAppRatingModule);
      return this;
    }

    public Builder autoArmingModule(AutoArmingModule autoArmingModule) {
      this.autoArmingModule = Preconditions.checkNotNull(autoArmingModule);
      return this;
    }

    public Builder geofenceModule(GeofenceModule geofenceModule) {
      this.geofenceModule = Preconditions.checkNotNull(geofenceModule);
      return this;
    }

    /**
     * Five modules are required: NeosAppModule, ChatModule, NetworkModule, RepositoriesModule and
     * GeofenceModule; checkBuilderRequirement throws IllegalStateException if one is missing.
     * Setting exactly those five and calling build() yields a component with the other sixteen
     * modules default-constructed.
     */
    public NeosAppComponent build() {
      Preconditions.checkBuilderRequirement(neosAppModule, NeosAppModule.class);
      // ApiModule has no setter on this builder, so this branch always runs.
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      if (dataModule == null) {
        this.dataModule = new DataModule();
      }
      if (servicesStateModule == null) {
        this.servicesStateModule = new ServicesStateModule();
      }
      if (pusherModule == null) {
        this.pusherModule = new PusherModule();
      }
      if (analyticsModule == null) {
        this.analyticsModule = new AnalyticsModule();
      }
      // No default exists for the chat module; it has to come from chatModule(...).
      Preconditions.checkBuilderRequirement(chatModule, ChatModule.class);
      // Thirteen modules, this one included, have no setter, so each is always default-constructed
      // here.
      if (cacheModule == null) {
        this.cacheModule = new CacheModule();
      }
      if (userModule == null) {
        this.userModule = new UserModule();
      }
      if (backendStatusModule == null) {
        this.backendStatusModule = new BackendStatusModule();
      }
      if (tenantModule == null) {
        this.tenantModule = new TenantModule();
      }
      if (publisherModule == null) {
        this.publisherModule = new PublisherModule();
      }
      Preconditions.checkBuilderRequirement(networkModule, NetworkModule.class);
      Preconditions.checkBuilderRequirement(repositoriesModule, RepositoriesModule.class);
      // Default used only when firebaseConfigModule(...) was not called; the same rule holds for
      // the in-app rating and auto-arming modules below.
      if (firebaseConfigModule == null) {
        this.firebaseConfigModule = new FirebaseConfigModule();
      }
      if (cmsModule == null) {
        this.cmsModule = new CmsModule();
      }
      if (inAppRatingModule == null) {
        this.inAppRatingModule = new InAppRatingModule();
      }
      if (autoArmingModule == null) {
        this.autoArmingModule = new AutoArmingModule();
      }
      if (sharedPreferencesModule == null) {
        this.sharedPreferencesModule = new SharedPreferencesModule();
      }
      // GeofenceModule has no default and must be set through geofenceModule(...).
      Preconditions.checkBuilderRequirement(geofenceModule, GeofenceModule.class);
      if (firmwareUpdateModule == null) {
        this.firmwareUpdateModule = new FirmwareUpdateModule();
      }
      // The defaults are stored in the builder, so calling build() again reuses the same module
      // objects, though each component gets its own cached instances. Every parameter has a
      // distinct type, so swapped arguments fail to compile.
      return new DaggerNeosAppComponent(neosAppModule, apiModule, dataModule, servicesStateModule, pusherModule, analyticsModule, chatModule, cacheModule, userModule, backendStatusModule, tenantModule, publisherModule, networkModule, repositoriesModule, firebaseConfigModule, cmsModule, inAppRatingModule, autoArmingModule, sharedPreferencesModule, geofenceModule, firmwareUpdateModule);
    }
  }
}
