/*
 * Carries one nullable errors string, declared var so it can change.
 */
package uk.co.elnero.android.core_data.backend.models.inapp_shop

data class BackendError(
    var errors: String?
)
