/*
 * Assembles the app's core object graph and hands out its services through the CoreComponent
 * methods. A Builder collects module instances, requiring some and filling the rest with defaults,
 * then passes them to a private constructor that keeps the modules its methods call directly and
 * runs initialize once to wire Provider chains. Two network stacks are built: an unauthenticated
 * OkHttpClient and Retrofit feeding an AccessTokenRepository, and an authenticated OkHttpClient,
 * built from a TokenRepository and the tenant manager, feeding the API client. Component methods
 * either return from a DoubleCheck-cached provider, so repeated calls share one object, or call a
 * module's provide method on every call.
 */
package uk.co.elnero.android.core_injection.component;

import android.app.Application;
import android.content.Context;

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
import uk.co.elnero.android.core_injection.modules.analytics.AnalyticsManager;
import uk.co.elnero.android.core_injection.modules.analytics.AnalyticsModule;
import uk.co.elnero.android.core_injection.modules.analytics.AnalyticsModule_ProvidesAnalyticsManagerFactory;
import uk.co.elnero.android.core_injection.modules.application.ApplicationModule;
import uk.co.elnero.android.core_injection.modules.application.ApplicationModule_ProvideApplicationContext$core_injection_neosRetailProductionReleaseFactory;
import uk.co.elnero.android.core_injection.modules.autoarming.AutoArmingManager;
import uk.co.elnero.android.core_injection.modules.autoarming.AutoArmingModule;
import uk.co.elnero.android.core_injection.modules.autoarming.AutoArmingModule_ProvideAutoArmingManager$core_injection_neosRetailProductionReleaseFactory;
import uk.co.elnero.android.core_injection.modules.cache.CacheModule;
import uk.co.elnero.android.core_injection.modules.cache.CacheModule_ProvidesRealmLocalDBFactory;
import uk.co.elnero.android.core_injection.modules.cms.CmsModule;
import uk.co.elnero.android.core_injection.modules.cms.CmsModule_ProvideCmsClient$core_injection_neosRetailProductionReleaseFactory;
import uk.co.elnero.android.core_injection.modules.firabaseconfig.FirebaseConfigModule;
import uk.co.elnero.android.core_injection.modules.firabaseconfig.FirebaseConfigModule_ProvidesFirebaseConfigModuleFactory;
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
import uk.co.elnero.android.core_injection.modules.repositories.RepositoriesModule_ProvideIncidentRepositoryFactory;
import uk.co.elnero.android.core_injection.modules.repositories.RepositoriesModule_ProvideTokenRepositoryFactory;
import uk.co.elnero.android.core_injection.modules.repositories.RepositoriesModule_ProvideUserRepositoryFactory;
import uk.co.elnero.android.core_injection.modules.repositories.RepositoriesModule_ProvidesBasketRepositoryFactory;
import uk.co.elnero.android.core_injection.modules.repositories.RepositoriesModule_ProvidesHomeRepositoryFactory;
import uk.co.elnero.android.core_injection.modules.repositories.RepositoriesModule_ProvidesSubscriptionRepositoryFactory;
import uk.co.elnero.android.core_injection.modules.repositories.RepositoriesModule_ProvidesThingRepositoryFactory;
import uk.co.elnero.android.core_injection.modules.repositories.repositories.ContentRepository;
import uk.co.elnero.android.core_injection.modules.repositories.repositories.HomeRepository;
import uk.co.elnero.android.core_injection.modules.repositories.repositories.IncidentRepository;
import uk.co.elnero.android.core_injection.modules.repositories.repositories.SubscriptionRepository;
import uk.co.elnero.android.core_injection.modules.repositories.repositories.ThingRepository;
import uk.co.elnero.android.core_injection.modules.repositories.repositories.TokenRepository;
import uk.co.elnero.android.core_injection.modules.repositories.repositories.UserRepository;
import uk.co.elnero.android.core_injection.modules.repositories.repositories.shop.ShopRepositoryInterface;
import uk.co.elnero.android.core_injection.modules.servicesstate.ServicesStateManager;
import uk.co.elnero.android.core_injection.modules.servicesstate.ServicesStateModule;
import uk.co.elnero.android.core_injection.modules.servicesstate.ServicesStateModule_ProvidesServicesStateManagerFactory;
import uk.co.elnero.android.core_injection.modules.shared_preferences.SharedPreferencesInterface;
import uk.co.elnero.android.core_injection.modules.shared_preferences.SharedPreferencesModule;
import uk.co.elnero.android.core_injection.modules.shared_preferences.SharedPreferencesModule_ProvideSharedPreferencesManagerFactory;
import uk.co.elnero.android.core_injection.modules.tenant.TenantModule;
import uk.co.elnero.android.core_injection.modules.tenant.TenantModule_ProvidesTenantManager$core_injection_neosRetailProductionReleaseFactory;
import uk.co.elnero.android.core_navigation.di.NavigationComponent;
import uk.co.elnero.android.core_navigation.features.AddNewDeviceNavigator;
import uk.co.elnero.android.core_tenant.TenantManager;

public final class DaggerCoreComponent implements CoreComponent {
    /**
     * Each Provider field is assigned once in initialize and read by later steps there and by the
     * component methods, so none may be read before initialize has set it.
     */
    private Provider<Application> provideApplicationContext$core_injection_neosRetailProductionReleaseProvider;
    private Provider<OkHttpClient> provideUnAuthOkHttpClient$core_injection_neosRetailProductionReleaseProvider;
    private Provider<Context> provideContext$core_injection_neosRetailProductionReleaseProvider;
    private Provider<AccessTokenRepository> provideUnAuthRepositoryProvider;
    private Provider<OkHttpClient> provideOkHttpClientProvider;
    /**
     * Not wrapped in DoubleCheck, so every get() goes back to TenantModule; the
     * DoubleCheck-wrapped clients and repositories that take it keep whichever TenantManager they
     * got when first built.
     */
    private Provider<TenantManager> providesTenantManager$core_injection_neosRetailProductionReleaseProvider;
    private Provider<NeosApiClientInterface> provideNeosApiClientProvider;
    private Provider<PublisherManager> providesPublisherManagerProvider;
    /**
     * Not wrapped in DoubleCheck, so each get() asks CacheModule again; the analytics,
     * subscription and incident providers each receive it.
     */
    private Provider<RealmLocalDB> providesRealmLocalDBProvider;
    private Provider<AnalyticsManager> providesAnalyticsManagerProvider;
    private Provider<FirebaseRemoteConfig> providesFirebaseConfigModuleProvider;
    private Provider<ServicesStateManager> providesServicesStateManagerProvider;
    /**
     * The modules kept as fields are those that component methods or prefsHelper call directly on
     * each request; modules used only while wiring providers in initialize are not stored.
     */
    private final CmsModule cmsModule;
    private final RepositoriesModule repositoriesModule;
    /**
     * Used only as an input to the authenticated OkHttpClient provider; tokenRepository() builds
     * its own instance instead of reading this field.
     */
    private Provider<TokenRepository> provideTokenRepositoryProvider;
    private Provider<ShopRepositoryInterface> providesBasketRepositoryProvider;
    private final CacheModule cacheModule;
    private Provider<Retrofit> provideUnAuthRetrofitProvider;
    private final InAppRatingModule inAppRatingModule;
    private Provider<Retrofit> provideRetrofitProvider;
    private Provider<SubscriptionRepository> providesSubscriptionRepositoryProvider;
    private Provider<IncidentRepository> provideIncidentRepositoryProvider;
    private final AutoArmingModule autoArmingModule;
    private final SharedPreferencesModule sharedPreferencesModule;
    /**
     * Not cached, and feeds both the basket and subscription repository providers, which are
     * cached, so each of those holds the instance it got on its first get().
     */
    private Provider<SharedPreferencesInterface> provideSharedPreferencesManagerProvider;
    /**
     * Supplies addNewDeviceNavigator(), which this class forwards rather than building.
     */
    private final NavigationComponent navigationComponent;

    /**
     * Only Builder.build calls this, after it has checked that the required modules are non-null
     * and defaulted the optional ones. The module fields are set before initialize runs;
     * initialize itself reads only its parameters.
     */
    private DaggerCoreComponent(ApplicationModule applicationModuleParam, NetworkModule networkModuleParam, TenantModule tenantModuleParam, PublisherModule publisherModuleParam, AnalyticsModule analyticsModuleParam, CacheModule cacheModuleParam, RepositoriesModule repositoriesModuleParam, ServicesStateModule servicesStateModuleParam, FirebaseConfigModule firebaseConfigModuleParam, CmsModule cmsModuleParam, InAppRatingModule inAppRatingModuleParam, AutoArmingModule autoArmingModuleParam, SharedPreferencesModule sharedPreferencesModuleParam, NavigationComponent navigationComponentParam) {
        this.navigationComponent = navigationComponentParam;
        this.cmsModule = cmsModuleParam;
        this.repositoriesModule = repositoriesModuleParam;
        this.inAppRatingModule = inAppRatingModuleParam;
        this.autoArmingModule = autoArmingModuleParam;
        this.cacheModule = cacheModuleParam;
        this.sharedPreferencesModule = sharedPreferencesModuleParam;
        // Wiring runs once per component, so every cached provider, and the single instance it
        // creates, lives as long as this component object.
        this.initialize(applicationModuleParam, networkModuleParam, tenantModuleParam, publisherModuleParam, analyticsModuleParam, cacheModuleParam, repositoriesModuleParam, servicesStateModuleParam, firebaseConfigModuleParam, cmsModuleParam, inAppRatingModuleParam, autoArmingModuleParam, sharedPreferencesModuleParam, navigationComponentParam);
    }

    /**
     * Callers must set the application, network, repositories and navigation parts before build(),
     * or build() throws IllegalStateException.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Builds a PrefsHelper from the in-app rating module and the cached Context on every call; it
     * is used only as an input to inAppRatingManager().
     */
    private PrefsHelper prefsHelper() {
        return InAppRatingModule_ProvidePrefsHelper$core_injection_neosRetailProductionReleaseFactory.providePrefsHelper$core_injection_neosRetailProductionRelease(this.inAppRatingModule, this.provideContext$core_injection_neosRetailProductionReleaseProvider.get());
    }

    /**
     * Order matters here: each step reads provider fields assigned by earlier steps, so the
     * Context provider must exist before the token repository, and the token repository and tenant
     * manager before the authenticated OkHttpClient. Moving a step earlier would pass a null
     * provider into a factory.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationModule applicationModuleParam, final NetworkModule networkModuleParam, final TenantModule tenantModuleParam, final PublisherModule publisherModuleParam, final AnalyticsModule analyticsModuleParam, final CacheModule cacheModuleParam, final RepositoriesModule repositoriesModuleParam, final ServicesStateModule servicesStateModuleParam, final FirebaseConfigModule firebaseConfigModuleParam, final CmsModule cmsModuleParam, final InAppRatingModule inAppRatingModuleParam, final AutoArmingModule autoArmingModuleParam, final SharedPreferencesModule sharedPreferencesModuleParam, final NavigationComponent navigationComponentParam) {
        // Context comes from the network module and is cached, so context(), prefsHelper() and the
        // token repository all share one Context.
        this.provideContext$core_injection_neosRetailProductionReleaseProvider = DoubleCheck.provider(NetworkModule_ProvideContext$core_injection_neosRetailProductionReleaseFactory.create(networkModuleParam));
        // Java evaluates the innermost assignment first: the application provider is set, then the
        // tenant manager from it, then the unauthenticated OkHttpClient from the tenant manager,
        // then the unauthenticated Retrofit from that client, and last the AccessTokenRepository
        // from that Retrofit. Each field ends up holding the provider the next step wraps.
        this.provideUnAuthRepositoryProvider = DoubleCheck.provider(NetworkModule_ProvideUnAuthRepositoryFactory.create(networkModuleParam, this.provideUnAuthRetrofitProvider = DoubleCheck.provider(NetworkModule_ProvideUnAuthRetrofitFactory.create(networkModuleParam, this.provideUnAuthOkHttpClient$core_injection_neosRetailProductionReleaseProvider = DoubleCheck.provider(NetworkModule_ProvideUnAuthOkHttpClient$core_injection_neosRetailProductionReleaseFactory.create(networkModuleParam, this.providesTenantManager$core_injection_neosRetailProductionReleaseProvider = TenantModule_ProvidesTenantManager$core_injection_neosRetailProductionReleaseFactory.create(tenantModuleParam, this.provideApplicationContext$core_injection_neosRetailProductionReleaseProvider = DoubleCheck.provider(ApplicationModule_ProvideApplicationContext$core_injection_neosRetailProductionReleaseFactory.create(applicationModuleParam)))))))));
        // Left uncached, so each get() makes a token repository from the shared Context and the
        // single unauthenticated AccessTokenRepository; in practice only the cached OkHttpClient
        // below calls get().
        this.provideTokenRepositoryProvider = RepositoriesModule_ProvideTokenRepositoryFactory.create(repositoriesModuleParam, this.provideContext$core_injection_neosRetailProductionReleaseProvider, this.provideUnAuthRepositoryProvider);
        // Built inside out like the step above: the authenticated OkHttpClient takes Context, the
        // token repository and the tenant manager, Retrofit takes that client and the tenant
        // manager, and the API client takes that Retrofit. All three are cached, so the API client
        // and its HTTP stack are created at most once.
        this.provideNeosApiClientProvider = DoubleCheck.provider(NetworkModule_ProvideNeosApiClientFactory.create(networkModuleParam, this.provideRetrofitProvider = DoubleCheck.provider(NetworkModule_ProvideRetrofitFactory.create(networkModuleParam, this.provideOkHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvideOkHttpClientFactory.create(networkModuleParam, this.provideContext$core_injection_neosRetailProductionReleaseProvider, this.provideTokenRepositoryProvider, this.providesTenantManager$core_injection_neosRetailProductionReleaseProvider)), this.providesTenantManager$core_injection_neosRetailProductionReleaseProvider))));
        this.providesPublisherManagerProvider = DoubleCheck.provider(PublisherModule_ProvidesPublisherManagerFactory.create(publisherModuleParam, this.provideApplicationContext$core_injection_neosRetailProductionReleaseProvider));
        this.providesRealmLocalDBProvider = CacheModule_ProvidesRealmLocalDBFactory.create(cacheModuleParam);
        // Analytics needs the API client, so it must follow the step that sets
        // provideNeosApiClientProvider; the RealmLocalDB it gets is the one requested at its first
        // get().
        this.providesAnalyticsManagerProvider = DoubleCheck.provider(AnalyticsModule_ProvidesAnalyticsManagerFactory.create(analyticsModuleParam, this.provideApplicationContext$core_injection_neosRetailProductionReleaseProvider, this.provideNeosApiClientProvider, this.providesRealmLocalDBProvider));
        // Takes nothing from other providers, so its place in this sequence is free.
        this.providesFirebaseConfigModuleProvider = DoubleCheck.provider(FirebaseConfigModule_ProvidesFirebaseConfigModuleFactory.create(firebaseConfigModuleParam));
        this.providesServicesStateManagerProvider = DoubleCheck.provider(ServicesStateModule_ProvidesServicesStateManagerFactory.create(servicesStateModuleParam, this.provideApplicationContext$core_injection_neosRetailProductionReleaseProvider));
        // Left uncached; the cached basket and subscription repositories that follow keep the
        // instance each gets first, while sharedPreferencesManager() builds a fresh one through
        // the module.
        this.provideSharedPreferencesManagerProvider = SharedPreferencesModule_ProvideSharedPreferencesManagerFactory.create(sharedPreferencesModuleParam, this.provideApplicationContext$core_injection_neosRetailProductionReleaseProvider);
        this.providesBasketRepositoryProvider = DoubleCheck.provider(RepositoriesModule_ProvidesBasketRepositoryFactory.create(repositoriesModuleParam, this.provideNeosApiClientProvider, this.provideSharedPreferencesManagerProvider));
        // Needs the RealmLocalDB, API client, shared preferences and tenant manager providers, so
        // it must come after all of them have been set.
        this.providesSubscriptionRepositoryProvider = DoubleCheck.provider(RepositoriesModule_ProvidesSubscriptionRepositoryFactory.create(repositoriesModuleParam, this.providesRealmLocalDBProvider, this.provideNeosApiClientProvider, this.provideSharedPreferencesManagerProvider, this.providesTenantManager$core_injection_neosRetailProductionReleaseProvider));
        // Incident repository gets the API client and a RealmLocalDB and is cached, so
        // incidentRepository() always returns the same object.
        this.provideIncidentRepositoryProvider = DoubleCheck.provider(RepositoriesModule_ProvideIncidentRepositoryFactory.create(repositoriesModuleParam, this.providesRealmLocalDBProvider, this.provideNeosApiClientProvider));
    }

    /**
     * Returns the cached Context from the network module, which differs from application(), whose
     * value comes from the application module.
     */
    @Override
    public Context context() {
        return this.provideContext$core_injection_neosRetailProductionReleaseProvider.get();
    }

    @Override
    public Application application() {
        return this.provideApplicationContext$core_injection_neosRetailProductionReleaseProvider.get();
    }

    /**
     * Returns the single cached API client; the first call triggers creation of the authenticated
     * OkHttpClient, Retrofit and token repository chain.
     */
    @Override
    public NeosApiClientInterface contentInterface() {
        return this.provideNeosApiClientProvider.get();
    }

    /**
     * Forwards to the navigation component; a null result raises NullPointerException with the
     * given message instead of being returned.
     */
    @Override
    public AddNewDeviceNavigator addNewDeviceNavigator() {
        return Preconditions.checkNotNull(this.navigationComponent.provideAddNewDeviceNavigator(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Cached provider, so each call returns the same PublisherManager built from the application
     * provider.
     */
    @Override
    public PublisherManager publisherManager() {
        return this.providesPublisherManagerProvider.get();
    }

    @Override
    public AnalyticsManager analyticsManager() {
        return this.providesAnalyticsManagerProvider.get();
    }

    @Override
    public ServicesStateManager servicesStateManager() {
        return this.providesServicesStateManagerProvider.get();
    }

    /**
     * Calls the module on every request, creating a CMS client through the CMS module and passing
     * it to the repositories module; no shared instance is kept here.
     */
    @Override
    public ContentRepository contentRepository() {
        return RepositoriesModule_ProvideContentRepositoryFactory.provideContentRepository(this.repositoriesModule, CmsModule_ProvideCmsClient$core_injection_neosRetailProductionReleaseFactory.provideCmsClient$core_injection_neosRetailProductionRelease(this.cmsModule));
    }

    /**
     * Each call asks the module again, using the shared Context and a PrefsHelper built just for
     * this call by prefsHelper().
     */
    @Override
    public InAppRatingManager inAppRatingManager() {
        return InAppRatingModule_ProvideInAppRatingManager$core_injection_neosRetailProductionReleaseFactory.provideInAppRatingManager$core_injection_neosRetailProductionRelease(this.inAppRatingModule, this.provideContext$core_injection_neosRetailProductionReleaseProvider.get(), this.prefsHelper());
    }

    /**
     * Asks AutoArmingModule on every call with the shared Context; no result is cached by this
     * class.
     */
    @Override
    public AutoArmingManager autoArmingManager() {
        return AutoArmingModule_ProvideAutoArmingManager$core_injection_neosRetailProductionReleaseFactory.provideAutoArmingManager$core_injection_neosRetailProductionRelease(this.autoArmingModule, this.provideContext$core_injection_neosRetailProductionReleaseProvider.get());
    }

    /**
     * Goes straight to the module with the current Context and the cached AccessTokenRepository,
     * so it does not return the instance that the authenticated OkHttpClient received through
     * provideTokenRepositoryProvider.
     */
    @Override
    public TokenRepository tokenRepository() {
        return RepositoriesModule_ProvideTokenRepositoryFactory.provideTokenRepository(this.repositoriesModule, this.provideContext$core_injection_neosRetailProductionReleaseProvider.get(), this.provideUnAuthRepositoryProvider.get());
    }

    /**
     * Requests a RealmLocalDB from CacheModule directly and pairs it with the cached API client
     * and publisher manager; the repository itself is built anew through the module on each call.
     */
    @Override
    public UserRepository userRepository() {
        return RepositoriesModule_ProvideUserRepositoryFactory.provideUserRepository(this.repositoriesModule, CacheModule_ProvidesRealmLocalDBFactory.providesRealmLocalDB(this.cacheModule), this.provideNeosApiClientProvider.get(), this.providesPublisherManagerProvider.get());
    }

    /**
     * Like userRepository() but also passes the Application; the Realm store is requested from
     * CacheModule on every call.
     */
    @Override
    public HomeRepository homeRepository() {
        return RepositoriesModule_ProvidesHomeRepositoryFactory.providesHomeRepository(this.repositoriesModule, this.provideApplicationContext$core_injection_neosRetailProductionReleaseProvider.get(), CacheModule_ProvidesRealmLocalDBFactory.providesRealmLocalDB(this.cacheModule), this.provideNeosApiClientProvider.get(), this.providesPublisherManagerProvider.get());
    }

    /**
     * Fresh module call each time, with a newly requested RealmLocalDB and the shared API client.
     */
    @Override
    public ThingRepository thingRepository() {
        return RepositoriesModule_ProvidesThingRepositoryFactory.providesThingRepository(this.repositoriesModule, CacheModule_ProvidesRealmLocalDBFactory.providesRealmLocalDB(this.cacheModule), this.provideNeosApiClientProvider.get());
    }

    /**
     * The basket repository provider is cached, so all callers share one shop repository built
     * from the API client and shared preferences.
     */
    @Override
    public ShopRepositoryInterface shopRepositoryInterface() {
        return this.providesBasketRepositoryProvider.get();
    }

    /**
     * Cached, so the RealmLocalDB, shared preferences and tenant manager captured on first use
     * stay with it for the component's lifetime.
     */
    @Override
    public SubscriptionRepository subscriptionRepository() {
        return this.providesSubscriptionRepositoryProvider.get();
    }

    @Override
    public IncidentRepository incidentRepository() { return this.provideIncidentRepositoryProvider.get(); }

    /**
     * Calls the module directly with the Application rather than reading
     * provideSharedPreferencesManagerProvider, so its result is not the object held by the basket
     * or subscription repositories.
     */
    @Override
    public SharedPreferencesInterface sharedPreferencesManager() {
        return SharedPreferencesModule_ProvideSharedPreferencesManagerFactory.provideSharedPreferencesManager(this.sharedPreferencesModule, this.provideApplicationContext$core_injection_neosRetailProductionReleaseProvider.get());
    }

    /**
     * Collects modules before build(); only application, network, publisher, repositories, in-app
     * rating, auto-arming and navigation have setters, so tenant, analytics, cache, services
     * state, Firebase config, CMS and shared preferences modules are always the defaults created
     * in build().
     */
    public static final class Builder {
        private AnalyticsModule analyticsModule;
        private NetworkModule networkModule;
        private ApplicationModule applicationModule;
        private PublisherModule publisherModule;
        private CmsModule cmsModule;
        private TenantModule tenantModule;
        private RepositoriesModule repositoriesModule;
        private ServicesStateModule servicesStateModule;
        private FirebaseConfigModule firebaseConfigModule;
        private CacheModule cacheModule;
        private AutoArmingModule autoArmingModule;
        private InAppRatingModule inAppRatingModule;
        private NavigationComponent navigationComponent;
        private SharedPreferencesModule sharedPreferencesModule;

        /**
         * Private, so instances come only from DaggerCoreComponent.builder().
         */
        private Builder() {

        }

        /**
         * Each setter rejects null at once with NullPointerException and returns this for
         * chaining; calling one again replaces the earlier value.
         */
        public Builder applicationModule(ApplicationModule applicationModuleParam) {
            this.applicationModule = Preconditions.checkNotNull(applicationModuleParam);
            return this;
        }

        public Builder networkModule(NetworkModule networkModuleParam) {
            this.networkModule = Preconditions.checkNotNull(networkModuleParam);
            return this;
        }

        public Builder publisherModule(PublisherModule publisherModuleParam) {
            this.publisherModule = Preconditions.checkNotNull(publisherModuleParam);
            return this;
        }

        public Builder repositoriesModule(RepositoriesModule repositoriesModuleParam) {
            this.repositoriesModule = Preconditions.checkNotNull(repositoriesModuleParam);
            return this;
        }

        public Builder inAppRatingModule(InAppRatingModule inAppRatingModuleParam) {
            this.inAppRatingModule = Preconditions.checkNotNull(inAppRatingModuleParam);
            return this;
        }

        public Builder autoArmingModule(AutoArmingModule autoArmingModuleParam) {
            this.autoArmingModule = Preconditions.checkNotNull(autoArmingModuleParam);
            return this;
        }

        public Builder navigationComponent(NavigationComponent navigationComponentParam) {
            this.navigationComponent = Preconditions.checkNotNull(navigationComponentParam);
            return this;
        }

        /**
         * Checks happen in a fixed order: application module, network module, then repositories
         * module after the first group of defaults, then navigation component after the rest. With
         * only the application and network modules set, for example, build() fills in the tenant,
         * publisher, analytics and cache defaults, then throws IllegalStateException naming
         * RepositoriesModule.
         */
        public CoreComponent build() {
            // The message is the missing class's canonical name followed by must be set.
            if (this.applicationModule == null) {
                throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
            } else if (this.networkModule == null) {
                throw new IllegalStateException(NetworkModule.class.getCanonicalName() + " must be set");
            } else {
                // Optional modules that are unset get a no-argument instance; an already set
                // publisher module is kept as given.
                if (this.tenantModule == null) {
                    this.tenantModule = new TenantModule();
                }

                if (this.publisherModule == null) {
                    this.publisherModule = new PublisherModule();
                }

                if (this.analyticsModule == null) {
                    this.analyticsModule = new AnalyticsModule();
                }

                if (this.cacheModule == null) {
                    this.cacheModule = new CacheModule();
                }

                // Required with no default; the defaults assigned just above stay on the builder
                // even when this throws.
                if (this.repositoriesModule == null) {
                    throw new IllegalStateException(RepositoriesModule.class.getCanonicalName() + " must be set");
                } else {
                    if (this.servicesStateModule == null) {
                        this.servicesStateModule = new ServicesStateModule();
                    }

                    if (this.firebaseConfigModule == null) {
                        this.firebaseConfigModule = new FirebaseConfigModule();
                    }

                    if (this.cmsModule == null) {
                        this.cmsModule = new CmsModule();
                    }

                    // The in-app rating and auto-arming modules are defaulted only when their
                    // setters were not called.
                    if (this.inAppRatingModule == null) {
                        this.inAppRatingModule = new InAppRatingModule();
                    }

                    if (this.autoArmingModule == null) {
                        this.autoArmingModule = new AutoArmingModule();
                    }

                    if (sharedPreferencesModule == null) {
                        sharedPreferencesModule = new SharedPreferencesModule();
                    }

                    // The navigation component is required because addNewDeviceNavigator()
                    // forwards to it and no default can be created here.
                    if (this.navigationComponent == null) {
                        throw new IllegalStateException(NavigationComponent.class.getCanonicalName() + " must be set");
                    } else {
                        // By this point every argument is non-null, which the constructor and
                        // initialize rely on when calling the factories.
                        return new DaggerCoreComponent(this.applicationModule, this.networkModule, this.tenantModule, this.publisherModule, this.analyticsModule, this.cacheModule, this.repositoriesModule, this.servicesStateModule, this.firebaseConfigModule, this.cmsModule, this.inAppRatingModule, this.autoArmingModule, this.sharedPreferencesModule, this.navigationComponent);
                    }
                }
            }
        }
    }
}
