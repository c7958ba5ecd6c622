/*
 * SenseDeviceActivity builds this through DaggerSenseContactContentComponent from the core
 * component plus cache, user and chat modules. It calls injectActivity once and stores the result
 * as its comp field. It also hands the component to the shared feed view model, which the
 * fragments and view models read from.
 */
package uk.co.elnero.android.feature_sense_contact.di

import android.app.Application
import uk.co.elnero.android.core_data.asset.AssetsManager
import uk.co.elnero.android.core_data.repository.NeosApiClientInterface
import uk.co.elnero.android.core_data.user.UserManager
import uk.co.elnero.android.core_injection.modules.analytics.AnalyticsManager
import uk.co.elnero.android.core_injection.modules.publisher.PublisherManager
import uk.co.elnero.android.core_injection.modules.repositories.repositories.ContentRepository
import uk.co.elnero.android.core_injection.modules.repositories.repositories.HomeRepository
import uk.co.elnero.android.core_injection.modules.support.SupportChatManger
import uk.co.elnero.android.core_navigation.features.AddNewDeviceNavigator
import uk.co.elnero.android.core_tenant.TenantManager
import uk.co.elnero.android.feature_sense_device.ui.SenseDeviceActivity

/**
 * Dependency surface of the sensor screens: injects SenseDeviceActivity and exposes the core
 * services its fragments and view models read through the activity's component.
 */
interface SenseContactContentComponent {

    /**
     * The activity calls this right after building the component, before it uses anything else
     * from it.
     */
    fun injectActivity(activity: SenseDeviceActivity)
    fun application(): Application
    /**
     * The activity binds this navigator to its NavController in onCreate and uses it to open the
     * help page.
     */
    fun navigator(): AddNewDeviceNavigator
    fun contentInterface(): NeosApiClientInterface
    fun publisherManager(): PublisherManager
    fun analyticsManager(): AnalyticsManager
    fun userManager(): UserManager
    /**
     * The activity asks it whether the help screen is available, to decide between the help page
     * and the support chat.
     */
    fun tenantManager(): TenantManager
    fun assetsManager(): AssetsManager
    fun supportChatManager(): SupportChatManger
    fun homeRepository(): HomeRepository
    fun contentRepository(): ContentRepository
}
