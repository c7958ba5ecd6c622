/*
 * Declares the dependencies the auto-arming flow can get from its component: geofence repository
 * and data, services state, support chat, home repository, tenant, navigator and the Application.
 */
package uk.co.elnero.android.feature_add_device.di

import android.app.Application

import androidx.appcompat.app.AppCompatActivity

import uk.co.elnero.android.core_injection.modules.repositories.repositories.HomeRepository
import uk.co.elnero.android.core_injection.modules.servicesstate.ServicesStateManager
import uk.co.elnero.android.core_injection.modules.support.SupportChatManger
import uk.co.elnero.android.core_navigation.features.AddNewDeviceNavigator
import uk.co.elnero.android.core_tenant.TenantManager
import uk.co.elnero.android.feature_geofence.GeoFenceData
import uk.co.elnero.android.feature_geofence.geofence.GeoFenceRepository

interface AutoArmingContentComponent {

    /**
     * Takes any AppCompatActivity, so the injection target is not tied to one activity subclass.
     */
    fun injectActivity(activity: AppCompatActivity)

    fun servicesStateManager(): ServicesStateManager
    fun supportChatManager(): SupportChatManger
    fun application(): Application
    fun geoFenceRepository(): GeoFenceRepository
    fun geoFenceData(): GeoFenceData
    fun homeRepository(): HomeRepository
    fun navigator(): AddNewDeviceNavigator
    fun tenantManager(): TenantManager
}
