/*
 * Declares the dependency contract for the camera settings feature. The feature's dependency graph
 * implements it to inject CameraSettingsActivity and hand out shared services. These include
 * repositories, firmware update managers, support chat, tenant state, navigation and the camera
 * control SDK, all fetched through accessor methods rather than field injection.
 */
package uk.co.elnero.android.feature_camera_settings.di

import uk.co.elnero.android.core_injection.modules.camera_control.sdk.CameraControlSdk
import uk.co.elnero.android.core_injection.modules.firmware_update.camera_firmware_update.CameraFirmwareUpdateManager
import uk.co.elnero.android.core_injection.modules.firmware_update.camera_overlay.FirmwareUpdateManager
import uk.co.elnero.android.core_injection.modules.repositories.repositories.HomeRepository
import uk.co.elnero.android.core_injection.modules.repositories.repositories.SubscriptionRepository
import uk.co.elnero.android.core_injection.modules.repositories.repositories.ThingRepository
import uk.co.elnero.android.core_injection.modules.support.SupportChatManger
import uk.co.elnero.android.core_navigation.features.AddNewDeviceNavigator
import uk.co.elnero.android.core_tenant.TenantManager
import uk.co.elnero.android.feature_camera_settings.ui.settings.CameraSettingsActivity

interface CameraSettingsContentComponent {
	
	/**
	 * Fills in the activity's injected members. The accessors below serve code that fetches
	 * dependencies directly.
	 */
	fun injectActivity(activity : CameraSettingsActivity)
	
	fun navigator(): AddNewDeviceNavigator
	
	fun subscriptionRepository() : SubscriptionRepository
	
	fun thingRepository() : ThingRepository
	
	fun cameraFirmwareUpdateManager() : CameraFirmwareUpdateManager
	
	fun supportChatManager(): SupportChatManger
	
	fun homeRepository(): HomeRepository
	
	fun firmwareUpdateManager() : FirmwareUpdateManager
	
	fun tenantManager(): TenantManager
	
	fun cameraControlSdk(): CameraControlSdk
	
}
