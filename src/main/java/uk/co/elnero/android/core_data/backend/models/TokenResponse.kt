/*
 * Token payload, plus an extension that checks expiry against the current UTC time.
 */
package uk.co.elnero.android.core_data.backend.models

import java.util.Calendar
import java.util.TimeZone

data class TokenResponse(
	var access_token: String? = null,
	var refresh_token: String? = null,
	val token_type: String? = null,
	var expires_in: Long? = null,
	val created_at: Long? = null
)

val TokenResponse.isValid: Boolean
    get() {
        if (this.expires_in == null || this.created_at == null) return false
        // Adds the seconds, subtracts a 60-second margin, then converts to millis, so created_at
        // 1000 and expires_in 3600 give 4,540,000.
        val expireSeconds: Long = ((this.created_at) + (this.expires_in!!.toLong()) - 60) * 1000

        return Calendar.getInstance(TimeZone.getTimeZone("UTC")).timeInMillis < expireSeconds
    }
