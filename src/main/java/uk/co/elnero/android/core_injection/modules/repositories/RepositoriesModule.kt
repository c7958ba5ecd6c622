/*
 * Supplies the app's repository objects to a Dagger graph, building each one from collaborators
 * the graph must already bind: the Realm database, API client, publisher, preferences, tenant
 * manager and CMS client. Providers without @Singleton run on every injection, so each consumer
 * gets a new repository, while the three @Singleton providers build one instance per
 * singleton-scoped component. The only state the module holds is the Mutex passed to its
 * constructor, which goes into every TokenRepository it creates.
 */
package uk.co.elnero.android.core_injection.modules.repositories

import android.app.Application
import android.content.Context

import com.contentful.java.cda.CDAClient

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import kotlinx.coroutines.sync.Mutex

import uk.co.elnero.android.core_data.db.RealmLocalDB
import uk.co.elnero.android.core_data.db.prefs.PrefsHelper
import uk.co.elnero.android.core_data.repository.AccessTokenRepository
import uk.co.elnero.android.core_data.repository.NeosApiClientInterface
import uk.co.elnero.android.core_injection.modules.publisher.PublisherManager
import uk.co.elnero.android.core_injection.modules.repositories.repositories.ContentRepository
import uk.co.elnero.android.core_injection.modules.repositories.repositories.HomeRepository
import uk.co.elnero.android.core_injection.modules.repositories.repositories.IncidentRepository
import uk.co.elnero.android.core_injection.modules.repositories.repositories.SubscriptionRepository
import uk.co.elnero.android.core_injection.modules.repositories.repositories.ThingRepository
import uk.co.elnero.android.core_injection.modules.repositories.repositories.TokenRepository
import uk.co.elnero.android.core_injection.modules.repositories.repositories.UserRepository
import uk.co.elnero.android.core_injection.modules.repositories.repositories.shop.ShopRepository
import uk.co.elnero.android.core_injection.modules.repositories.repositories.shop.ShopRepositoryInterface
import uk.co.elnero.android.core_injection.modules.shared_preferences.SharedPreferencesInterface
import uk.co.elnero.android.core_tenant.TenantManager

/**
 * Dagger cannot create a module that takes constructor arguments, so a module instance built with
 * the Mutex must be handed to the component builder.
 */
@Module
class RepositoriesModule(private val mutex: Mutex) {

    /**
     * Unscoped, so every injection gets its own UserRepository, even though the collaborators it
     * receives may be shared.
     */
    @Provides
    fun provideUserRepository(
        localDB: RealmLocalDB,
        apiClient: NeosApiClientInterface,
        publisherManager: PublisherManager
    ): UserRepository =
        UserRepository(localDB, apiClient, publisherManager)

    /**
     * Each injection builds a new TokenRepository, but all of them receive the same Mutex object
     * held by this module instance.
     */
    @Provides
    fun provideTokenRepository(
        context: Context,
        accessTokenRepository: AccessTokenRepository
    ): TokenRepository =
        TokenRepository(context, accessTokenRepository, mutex)

    @Provides
    fun provideContentRepository(cmsClient: CDAClient): ContentRepository =
        ContentRepository(cmsClient)

    /**
     * A new PrefsHelper is built from the Application on each call rather than injected, so the
     * graph needs no binding for it.
     */
    @Provides
    fun providesHomeRepository(
        application: Application,
        localDB: RealmLocalDB,
        apiClient: NeosApiClientInterface,
        publisherManager: PublisherManager
    ): HomeRepository =
        HomeRepository(localDB, apiClient, PrefsHelper(application), publisherManager)

    @Provides
    fun providesThingRepository(
        localDB: RealmLocalDB,
        apiClient: NeosApiClientInterface
    ): ThingRepository =
        ThingRepository(localDB, apiClient)

    /**
     * Binds the interface type, so injection sites must ask for ShopRepositoryInterface rather
     * than ShopRepository.
     */
    @Singleton
    @Provides
    fun providesBasketRepository(
        apiClient: NeosApiClientInterface,
        sharedPreferencesInterface: SharedPreferencesInterface
    ): ShopRepositoryInterface =
        ShopRepository(apiClient, sharedPreferencesInterface)

    @Singleton
    @Provides
    fun providesSubscriptionRepository(
        localDB: RealmLocalDB,
        apiClient: NeosApiClientInterface,
        sharedPreferencesInterface: SharedPreferencesInterface,
        tenantManager: TenantManager
    ): SubscriptionRepository =
        SubscriptionRepository(
            localDB, apiClient, sharedPreferencesInterface, tenantManager
        )

    /**
     * Scoped, unlike ThingRepository, which takes the same two dependencies but is rebuilt on
     * every injection.
     */
    @Singleton
    @Provides
    fun provideIncidentRepository(
        localDB: RealmLocalDB,
        apiClient: NeosApiClientInterface
    ): IncidentRepository =
        IncidentRepository(localDB, apiClient)
}
