/*
 * Camera bridge record; only online is mutable, defaulting to false.
 */
package uk.co.elnero.android.core_data.backend.models.thing

data class CameraBridge(
        val thing_id: String? = null,
        val mac_address: String? = null,
        var online: Boolean = false,
        val location: String? = null
)
