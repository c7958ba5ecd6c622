/*
 * Declares the application-wide objects that feature code can fetch: the application and its
 * context, the API client, shared preferences, the repositories, and the managers for analytics,
 * in-app rating, auto-arming, services state, publishing and device-adding navigation.
 * CoreInjectHelper gets an implementation from an application that implements
 * CoreComponentProvider. Callers then pull each dependency through these getters rather than
 * building it themselves.
 */
package uk.co.elnero.android.core_injection.component

import android.app.Application
import android.content.Context

import javax.inject.Singleton

import uk.co.elnero.android.core_data.repository.NeosApiClientInterface
import uk.co.elnero.android.core_injection.modules.analytics.AnalyticsManager
import uk.co.elnero.android.core_injection.modules.autoarming.AutoArmingManager
import uk.co.elnero.android.core_injection.modules.inapprating.InAppRatingManager
import uk.co.elnero.android.core_injection.modules.publisher.PublisherManager
import uk.co.elnero.android.core_injection.modules.repositories.repositories.ContentRepository
import uk.co.elnero.android.core_injection.modules.repositories.repositories.HomeRepository
import uk.co.elnero.android.core_injection.modules.repositories.repositories.IncidentRepository
import uk.co.elnero.android.core_injection.modules.repositories.repositories.SubscriptionRepository
import uk.co.elnero.android.core_injection.modules.repositories.repositories.ThingRepository
import uk.co.elnero.android.core_injection.modules.repositories.repositories.TokenRepository
import uk.co.elnero.android.core_injection.modules.repositories.repositories.UserRepository
import uk.co.elnero.android.core_injection.modules.repositories.repositories.shop.ShopRepositoryInterface
import uk.co.elnero.android.core_injection.modules.servicesstate.ServicesStateManager
import uk.co.elnero.android.core_injection.modules.shared_preferences.SharedPreferencesInterface
import uk.co.elnero.android.core_navigation.features.AddNewDeviceNavigator

@Singleton
interface CoreComponent {
    fun context(): Context
    fun application(): Application
    /**
     * Returns the API client type that AnalyticsModule also passes to AnalyticsManager for posting
     * events to the backend.
     */
    fun contentInterface(): NeosApiClientInterface
    fun sharedPreferencesManager(): SharedPreferencesInterface
    fun contentRepository(): ContentRepository
    fun homeRepository(): HomeRepository
    fun tokenRepository(): TokenRepository
    fun userRepository(): UserRepository
    fun subscriptionRepository(): SubscriptionRepository
    fun shopRepositoryInterface(): ShopRepositoryInterface
    fun inAppRatingManager(): InAppRatingManager
    fun thingRepository(): ThingRepository
    fun autoArmingManager(): AutoArmingManager
    fun servicesStateManager(): ServicesStateManager
    /**
     * Returns the analytics manager, which AnalyticsModule builds from the application, the API
     * client and the local database.
     */
    fun analyticsManager(): AnalyticsManager
    fun incidentRepository(): IncidentRepository
    /**
     * Exposes navigation for adding a device through the same component as the data repositories.
     */
    fun addNewDeviceNavigator(): AddNewDeviceNavigator
    fun publisherManager(): PublisherManager
}
