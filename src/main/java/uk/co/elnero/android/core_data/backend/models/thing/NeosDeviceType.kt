/*
 * Groups device-type identifier strings by vendor or product family under nested objects, so code
 * can reference them as compile-time constants such as NeosDeviceType.Roost.water.
 */
package uk.co.elnero.android.core_data.backend.models.thing

object NeosDeviceType {
    object Sense {
        const val motion = "neos.smartcam.motion"
        const val contact = "neos.smartcam.contact"
        const val water = "neos.smartcam.water"

    }
    object Fibaro {
        const val motion = "noon.fibaro_motion_sensor"
        const val smoke = "noon.fibaro_smoke_sensor"
        const val flood = "noon.fibaro_flood_sensor"
    }
    object Other {
        const val smartplug = "noon.aeotec_smart_switch_6"
    }
    object Roost {
        /**
         * Names repeat across groups, such as water in Sense and Roost, so references need the
         * enclosing object to tell them apart.
         */
        const val water = "roost.water"
        const val garage = "roost.garage"
        const val smoke = "roost.battery.smoke"
        const val leakbot = "homeserve.leakbot_wifi"
    }
    object SmartCam {
        const val smartcam = "neos.smartcam"
    }
    object KVSSmartCam {
        const val kvssmartcam = "neos.kvs.smartcam"
    }
}
