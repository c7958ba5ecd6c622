/*
 * Result of a binding process; the nullable fields carry either thing details or error details.
 */
package uk.co.elnero.android.core_data.backend.models

data class BindingProcessResponse(
	val status: String,
	val thing_id: Int?,
	val thing_type: String?,
	val error_code: String?,
	val error_message: String?
)
