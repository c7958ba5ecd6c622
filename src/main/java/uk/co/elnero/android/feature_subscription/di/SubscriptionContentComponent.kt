/*
 * Dagger component for the subscription screens. It builds on CoreComponent's bindings plus
 * ChatModule, injects SubscriptionActivity, and exposes the repositories and the chat, analytics
 * and tenant managers to code holding the component. SubscriptionActivity builds it in onCreate
 * and calls injectActivity before using it.
 */
package uk.co.elnero.android.feature_subscription.di

import dagger.Component
import uk.co.elnero.android.core_injection.component.CoreComponent
import uk.co.elnero.android.core_injection.modules.analytics.AnalyticsManager
import uk.co.elnero.android.core_injection.modules.repositories.repositories.HomeRepository
import uk.co.elnero.android.core_injection.modules.repositories.repositories.SubscriptionRepository
import uk.co.elnero.android.core_injection.modules.support.ChatModule
import uk.co.elnero.android.core_injection.modules.support.SupportChatManger
import uk.co.elnero.android.core_tenant.TenantManager
import uk.co.elnero.android.feature_subscription.ui.SubscriptionActivity

@Component(
    dependencies = [
        CoreComponent::class
    ],
    modules = [
        ChatModule::class
    ]
)
interface SubscriptionContentComponent {

    fun injectActivity(activity: SubscriptionActivity)

    fun homeRepository(): HomeRepository

    fun subscriptionRepository(): SubscriptionRepository

    /**
     * Used by SubscriptionActivity's chat menu item.
     */
    fun supportChatManager(): SupportChatManger

    fun analyticsManager(): AnalyticsManager

    fun tenantManager(): TenantManager
}
