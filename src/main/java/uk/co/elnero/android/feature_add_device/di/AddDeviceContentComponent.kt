/*
 * Declares the dependencies the add-device screen can get from its component. One method takes an
 * AddNewDeviceActivity to inject into. The others return repositories, managers, an API client, a
 * navigator, a tenant manager and analytics, so code can fetch them without going through the
 * activity.
 */
package uk.co.elnero.android.feature_add_device.di

import uk.co.elnero.android.core_data.repository.NeosApiClientInterface
import uk.co.elnero.android.core_injection.modules.analytics.AnalyticsManager
import uk.co.elnero.android.core_injection.modules.inapprating.InAppRatingManager
import uk.co.elnero.android.core_injection.modules.repositories.repositories.HomeRepository
import uk.co.elnero.android.core_injection.modules.repositories.repositories.ThingRepository
import uk.co.elnero.android.core_injection.modules.support.SupportChatManger
import uk.co.elnero.android.core_navigation.features.AddNewDeviceNavigator
import uk.co.elnero.android.core_tenant.TenantManager
import uk.co.elnero.android.feature_add_device.ui.AddNewDeviceActivity

interface AddDeviceContentComponent {

    /**
     * The parameter is the concrete AddNewDeviceActivity, so no other activity type can be passed,
     * unlike the AppCompatActivity parameter in the auto-arming component.
     */
    fun injectActivity(activity: AddNewDeviceActivity)
    fun thingRepository(): ThingRepository
    fun homeRepository(): HomeRepository
    fun inAppRatingManager(): InAppRatingManager
    /**
     * Despite the method name, this returns the NeosApiClientInterface; callers must use this name
     * to get the API client.
     */
    fun contentInterface(): NeosApiClientInterface
    fun supportChatManager(): SupportChatManger
    fun navigator(): AddNewDeviceNavigator
    fun tenantManager(): TenantManager
    fun analyticsManager(): AnalyticsManager
}
