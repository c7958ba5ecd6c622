/*
 * Wraps the tech support access flag under a home field.
 */
package uk.co.elnero.android.core_data.backend.models.home

data class TechSupportAccessHomeModel(val home: TechSupportAccessModel)
