/*
 * A contract a host dependency graph implements so the shop feature can reach app-wide services.
 * Each getter takes no arguments and returns one service: tenant settings, Stripe payments, the
 * API client, content, support chat, analytics, shop, preferences, user and subscription data. The
 * shop activity gets its members through injectActivity rather than building the services itself.
 */
package uk.co.elnero.android.feature_inapp_shop.di

import com.stripe.android.Stripe
import uk.co.elnero.android.core_data.repository.NeosApiClientInterface
import uk.co.elnero.android.core_injection.modules.analytics.AnalyticsManager
import uk.co.elnero.android.core_injection.modules.repositories.repositories.ContentRepository
import uk.co.elnero.android.core_injection.modules.repositories.repositories.SubscriptionRepository
import uk.co.elnero.android.core_injection.modules.repositories.repositories.UserRepository
import uk.co.elnero.android.core_injection.modules.repositories.repositories.shop.ShopRepositoryInterface
import uk.co.elnero.android.core_injection.modules.shared_preferences.SharedPreferencesInterface
import uk.co.elnero.android.core_injection.modules.support.SupportChatManger
import uk.co.elnero.android.core_tenant.TenantManager
import uk.co.elnero.android.feature_inapp_shop.ui.InappShopActivity

/**
 * Dependencies the in-app shop feature needs from outside it, plus the injection entry point for
 * the shop activity.
 */
interface InappShopContentComponent {

    fun tenantManager(): TenantManager
    fun stripe(): Stripe
    fun contentInterface(): NeosApiClientInterface
    fun contentRepository(): ContentRepository
    fun supportChatManager(): SupportChatManger
    fun analyticsManager(): AnalyticsManager
    fun shopRepository(): ShopRepositoryInterface
    fun sharedPreferencesManager(): SharedPreferencesInterface
    fun userRepository(): UserRepository
    fun subscriptionRepository(): SubscriptionRepository

    /**
     * Fills the given activity's injectable members from this component, so call it before the
     * activity reads any of them.
     */
    fun injectActivity(target: InappShopActivity)
}
