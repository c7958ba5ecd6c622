/*
 * Answers whether device location is turned on, choosing the platform check by API level. The
 * component in comp must be assigned before isLocationEnabled is called, or the lateinit access
 * throws.
 */
package uk.co.elnero.android.feature_auto_arming.ui.intro

import android.content.Context
import android.location.LocationManager
import android.os.Build
import android.provider.Settings

import uk.co.elnero.android.core_android.base.BaseViewModel
import uk.co.elnero.android.feature_add_device.di.AutoArmingContentComponent

class AutoArmingViewModel : BaseViewModel() {

    internal lateinit var comp: AutoArmingContentComponent

    enum class Destinations {
        LocationSettings,
        AutoArmingLocationPermissionRationale
    }

    fun isLocationEnabled(): Boolean {
        // From API 28, LocationManager reports the on or off state directly.
        return if (Build.VERSION.SDK_INT >= 28) {
            val lm = comp.application().getSystemService(Context.LOCATION_SERVICE) as LocationManager
            lm.isLocationEnabled
        } else {
            // Older devices read the secure LOCATION_MODE setting instead. A missing value
            // defaults to 0, the same as LOCATION_MODE_OFF, so it counts as disabled.
            Settings.Secure.getInt(comp.application().contentResolver, Settings.Secure.LOCATION_MODE, 0) != Settings.Secure.LOCATION_MODE_OFF
        }
    }
}
