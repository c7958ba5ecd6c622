/*
 * Declares the Dagger component for the onboarding screens, built on top of CoreComponent so that
 * every object it exposes comes from the core graph. OnboardingActivity builds it in onCreate,
 * injects itself and keeps it in a field. It then passes the same instance to the shared and
 * per-screen view models, which fetch repositories, API clients and managers through these
 * provision methods instead of creating their own.
 */
package uk.co.elnero.android.feature_onboarding.di

import android.app.Application
import dagger.Component
import uk.co.elnero.android.core_data.repository.NeosApiClientInterface
import uk.co.elnero.android.core_injection.component.CoreComponent
import uk.co.elnero.android.core_injection.modules.analytics.AnalyticsManager
import uk.co.elnero.android.core_injection.modules.autoarming.AutoArmingManager
import uk.co.elnero.android.core_injection.modules.inapprating.InAppRatingManager
import uk.co.elnero.android.core_injection.modules.repositories.repositories.ContentRepository
import uk.co.elnero.android.core_injection.modules.repositories.repositories.HomeRepository
import uk.co.elnero.android.core_injection.modules.repositories.repositories.ThingRepository
import uk.co.elnero.android.core_injection.modules.repositories.repositories.TokenRepository
import uk.co.elnero.android.core_injection.modules.repositories.repositories.UserRepository
import uk.co.elnero.android.core_injection.modules.servicesstate.ServicesStateManager
import uk.co.elnero.android.core_navigation.features.AddNewDeviceNavigator
import uk.co.elnero.android.core_tenant.TenantManager
import uk.co.elnero.android.feature_onboarding.ui.OnboardingActivity

@Component(dependencies = [CoreComponent::class])
interface OnboardingContentComponent {

    /**
     * Called once from OnboardingActivity.onCreate, straight after the component is built and
     * before anything reads the activity's comp field.
     */
    fun injectActivity(onboardingActivity: OnboardingActivity)

    fun tokenRepository(): TokenRepository

    fun contentInterface(): NeosApiClientInterface

    fun userRepository(): UserRepository

    fun homeRepository(): HomeRepository

    fun thingRepository(): ThingRepository

    fun contentRepository(): ContentRepository

    fun application(): Application

    fun tenantManager(): TenantManager

    fun servicesStateManager(): ServicesStateManager

    /**
     * The activity binds this navigator to its NavController after the start destination is
     * chosen, so navigation calls made through it act on the onboarding graph.
     */
    fun navigator(): AddNewDeviceNavigator

    /**
     * The activity calls onAppStart on this manager and on the auto-arming manager each time it is
     * created, so a recreation also counts as a start.
     */
    fun inAppRatingManager(): InAppRatingManager

    fun analyticsManager(): AnalyticsManager

    fun autoArmingManager(): AutoArmingManager
}
