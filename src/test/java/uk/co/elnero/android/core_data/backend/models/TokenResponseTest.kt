/*
 * Checks TokenResponse.isValid against the current time: a fresh token is valid, one near expiry
 * is not, and a missing created_at or expires_in makes it invalid.
 */
package uk.co.elnero.android.core_data.backend.models

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class TokenResponseTest {

    /**
     * In seconds, the unit that created_at and expires_in are compared in.
     */
    private val now = System.currentTimeMillis() / 1000

    @Test
    fun tokenIsRenewedInItsLastMinuteAndWithoutTimes() {
        assertTrue(TokenResponse(created_at = now, expires_in = 3600).isValid)
        // 30 s before expiry is inside the 60 s margin, so the token is already due for refresh.
        assertFalse(TokenResponse(created_at = now - 3570, expires_in = 3600).isValid)
        assertFalse(TokenResponse(created_at = now, expires_in = null).isValid)
        assertFalse(TokenResponse(created_at = null, expires_in = 3600).isValid)
    }
}
