/*
 * Request body naming the thing type to bind, which may be null.
 */
package uk.co.elnero.android.core_data.backend.models

data class DeviceBindingBody(
	val thing_type: String?
)
