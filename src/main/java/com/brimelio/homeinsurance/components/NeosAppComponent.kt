/*
 * Declares injection entry points for one shared, singleton-scoped dependency graph. Each overload
 * takes one kind of object: the application, activity, fragment, receiver and service base types,
 * two camera helpers, and two camera view models. An implementation fills that object's
 * dependencies. No implementation appears here.
 */
package com.brimelio.homeinsurance.components

import com.brimelio.homeinsurance.NeosApplication
import com.brimelio.homeinsurance.activities.BaseActivity
import com.brimelio.homeinsurance.activities.device_settings.DeviceSettingsActivity
import com.brimelio.homeinsurance.activities.device_settings.DeviceSettingsFragment
import com.brimelio.homeinsurance.fragments.BaseFragment
import com.brimelio.homeinsurance.helpers.hualai.HualaiInstallHelper
import com.brimelio.homeinsurance.helpers.hualai.SmartCamArmDisarm
import com.brimelio.homeinsurance.receivers.BaseReceiver
import com.brimelio.homeinsurance.services.BaseJobIntentService
import com.brimelio.homeinsurance.services.BaseService
import com.brimelio.homeinsurance.services.FirebaseMyInstanceIdService
import com.brimelio.homeinsurance.services.FirebaseNotificationService
import com.brimelio.homeinsurance.viewmodels.camera.HualaiCameraSettingsViewModel
import com.brimelio.homeinsurance.viewmodels.camera.HualaiCameraStreamViewModel

import javax.inject.Singleton

@Singleton
interface NeosAppComponent {

    fun inject (target: NeosApplication)

    /**
     * Overloads are chosen by the argument's static type, so a caller gets the most specific
     * declared target type that its reference matches.
     */
    fun inject(target: BaseActivity)

    fun inject(target: DeviceSettingsActivity)

    fun inject(target: DeviceSettingsFragment)

    fun inject(target: BaseFragment)

    fun inject(target: HualaiInstallHelper)

    fun inject(target: SmartCamArmDisarm)

    fun inject(target: BaseReceiver)

    fun inject(target: BaseJobIntentService)

    fun inject(target: BaseService)

    fun inject(target: FirebaseMyInstanceIdService)

    fun inject(target: FirebaseNotificationService)

    /**
     * View models get their dependencies through these calls rather than through constructor
     * parameters.
     */
    fun inject(target: HualaiCameraSettingsViewModel)

    fun inject(target: HualaiCameraStreamViewModel)
}
