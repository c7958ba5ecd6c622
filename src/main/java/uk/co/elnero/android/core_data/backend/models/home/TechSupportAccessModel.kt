/*
 * Carries one boolean saying whether tech support access is enabled.
 */
package uk.co.elnero.android.core_data.backend.models.home

data class TechSupportAccessModel(val tech_support_access_enabled: Boolean)
