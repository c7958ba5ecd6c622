/*
 * Mutable device description whose helper methods classify it by exact thing_type string matches.
 */
package uk.co.elnero.android.core_data.backend.models

data class NeosDevice(
    var category: String? = null,
    var name: String? = null,
    var family: String? = null,
    var model: String? = null,
    var thing_type: String? = null,
    var battery_required: Boolean = false,
    var flags_required: ArrayList<String>? = null
){
    /**
     * A null thing_type is in none of these sets, so every check returns false for it.
     */
    fun requireCameraBridge() : Boolean {
        // Only these three sensor variants need the bridge; plain neos.smartcam does not.
        return thing_type in setOf("neos.smartcam.motion", "neos.smartcam.contact", "neos.smartcam.water")
    }

    fun isSmartCam() : Boolean {
        // A one-element set, so this is an exact match on neos.smartcam alone.
        return thing_type in setOf("neos.smartcam")
    }

    fun isRoostDevice() : Boolean {
        return thing_type in setOf("homeserve.leakbot_wifi",
            "roost.battery.smoke",
            "roost.water",
            "roost.garage")
    }

    fun isFibaroDevice(): Boolean {
        return thing_type in setOf("noon.fibaro_flood_sensor",
            "noon.fibaro_motion_sensor",
            "noon.fibaro_smoke_sensor")
    }
}
