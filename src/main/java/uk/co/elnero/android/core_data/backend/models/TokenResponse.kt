package uk.co.elnero.android.core_data.backend.models

/**
 * All fields are nullable, so a partial response still parses.
 */
data class TokenResponse(
	var access_token: String? = null,
	var refresh_token: String? = null,
	val token_type: String? = null,
	var expires_in: Long? = null,
	val created_at: Long? = null
)
