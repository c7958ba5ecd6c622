/*
 * Turns a device record held in LiveData into what a settings screen observes: an online flag,
 * battery and signal icons, and info dialog content. comp and thing must be set before initThing
 * runs. initThing derives the online flag first and then the two icons from it. For each icon it
 * looks up a named attribute, substitutes "offline" when the device is offline, and maps the
 * status to a tinted or plain drawable. The show methods send a type-specific analytics event and
 * post a dialog model.
 */
package uk.co.elnero.android.feature_sense_device.ui.settings

import android.graphics.drawable.Drawable
import androidx.lifecycle.MutableLiveData
import uk.co.elnero.android.core_android.base.BaseViewModel
import uk.co.elnero.android.core_data.backend.models.thing.Thing
import uk.co.elnero.android.feature_sense_contact.di.SenseContactContentComponent
import uk.co.elnero.android.feature_sense_device.R
import uk.co.elnero.android.feature_sense_device.models.SettingsDialogModel

open class SenseBaseSettingsViewModel : BaseViewModel() {
    /**
     * Reading this lateinit property before it is assigned throws
     * UninitializedPropertyAccessException, so it must be set before initThing or either show
     * method is called.
     */
    internal lateinit var comp: SenseContactContentComponent

    val thing = MutableLiveData<Thing>()
    val onlineStatus = MutableLiveData(false)
    val batteryStatus = MutableLiveData<Drawable>()
    val wifiStatus = MutableLiveData<Drawable>()
    val dialogData = MutableLiveData<SettingsDialogModel>()

    fun initThing() {
        // Only an "online" attribute whose value is exactly "true" counts as online; a missing
        // thing, state or attribute gives false.
        onlineStatus.value = thing.value?.let { thing ->
            thing.thingState?.attributes
                ?.firstOrNull { it.id == "online" }?.let { it.value == "true" }
        } ?: false
        // Runs after onlineStatus is set because both icon getters read it through
        // isDeviceOffline.
        wifiStatus.value = getConnectionStatusImage()
        batteryStatus.value = getBatteryStatusImage()
    }

    fun showBatteryStatusInfo() {
        // Types other than the three listed send no event, but the dialog is still posted.
        when (thing.value?.thingType) {
            "neos.smartcam.motion" -> comp.analyticsManager().sendEvent("piv_8_2_i_battery")
            "neos.smartcam.contact" -> comp.analyticsManager().sendEvent("door_8_2_i_battery")
            "neos.smartcam.water" -> comp.analyticsManager().sendEvent("leak_8_2_i_battery")
        }
        dialogData.value = SettingsDialogModel(
            R.string.settings_info_banner_battery_title,
            R.string.settings_info_banner_battery_text,
            R.drawable.settings_info_battery
        )
    }

    fun showWifiStatusInfo() {
        when (thing.value?.thingType) {
            "neos.smartcam.motion" -> comp.analyticsManager().sendEvent("piv_8_2_i_signal")
            "neos.smartcam.contact" -> comp.analyticsManager().sendEvent("door_8_2_i_signal")
            "neos.smartcam.water" -> comp.analyticsManager().sendEvent("leak_8_2_i_signal")
        }
        dialogData.value = SettingsDialogModel(
            R.string.settings_info_banner_signal_title,
            R.string.settings_info_banner_signal_text,
            R.drawable.settings_info_signal
        )
    }

    /**
     * A null onlineStatus counts as offline.
     */
    private fun isDeviceOffline() = onlineStatus.value?.not() ?: true

    private fun getBatteryStatusImage(): Drawable? {
        val deviceOffline = isDeviceOffline()
        // The return inside let leaves the whole function, so a found battery attribute returns
        // its mapped icon directly; a missing attribute or a null thing falls back to the offline
        // icon. For example, an online device with battery "low" gets the painted low icon, while
        // an offline device gets the offline icon whatever the value.
        return thing.value?.let { thing ->
            thing.thingState.attributes
                .firstOrNull { it.id == "battery" }
                ?.let { attribute ->
                    return getBatteryResourceForStatus(
                        if (deviceOffline) "offline" else attribute.value
                    )
                }
                ?: comp.assetsManager().getDrawable(R.drawable.settings_icon_battery_offline)
        } ?: run {
            comp.assetsManager().getDrawable(R.drawable.settings_icon_battery_offline)
        }
    }

    /**
     * Known levels are painted with the status colour; "offline", null and any unknown value get
     * the unpainted offline icon.
     */
    protected fun getBatteryResourceForStatus(status: String?): Drawable? = when (status) {
        "ok" -> comp.assetsManager().paintAsset(R.drawable.settings_icon_battery_full, R.color.colorSenseStatus)
        "middle" -> comp.assetsManager().paintAsset(R.drawable.settings_icon_battery_middle, R.color.colorSenseStatus)
        "low" -> comp.assetsManager().paintAsset(R.drawable.settings_icon_battery_low, R.color.colorSenseStatus)
        "critical" -> comp.assetsManager().paintAsset(R.drawable.settings_icon_battery_critical, R.color.colorSenseStatus)
        "offline" -> comp.assetsManager().getDrawable(R.drawable.settings_icon_battery_offline)
        else -> comp.assetsManager().getDrawable(R.drawable.settings_icon_battery_offline)
    }

    private fun getConnectionStatusImage(): Drawable? {
        val deviceOffline = isDeviceOffline()
        // Follows the same flow as the battery lookup, using the "signal" attribute and the wifi
        // icons.
        return thing.value?.let { thing ->
            thing.thingState.attributes
                .firstOrNull { it.id == "signal" }
                ?.let { attribute ->
                    return getSignalResourceForStatus(
                        if (deviceOffline) "offline" else attribute.value
                    )
                }
                ?: comp.assetsManager().getDrawable(R.drawable.settings_icon_wifi_offline)
        } ?: run {
            comp.assetsManager().getDrawable(R.drawable.settings_icon_wifi_offline)
        }
    }

    /**
     * "lost" shares the offline icon; only "ok" and "low" are painted.
     */
    protected fun getSignalResourceForStatus(status: String?): Drawable? = when (status) {
        "ok" -> comp.assetsManager().paintAsset(R.drawable.settings_icon_wifi_full, R.color.colorSenseStatus)
        "low" -> comp.assetsManager().paintAsset(R.drawable.settings_icon_wifi_low, R.color.colorSenseStatus)
        "lost", "offline" -> comp.assetsManager().getDrawable(R.drawable.settings_icon_wifi_offline)
        else -> comp.assetsManager().getDrawable(R.drawable.settings_icon_wifi_offline)
    }
}
