/*
 * Backend reply that carries a single binding token string.
 */
package uk.co.elnero.android.core_data.backend.models

data class BindingTokenResponse(val binding_token: String)
