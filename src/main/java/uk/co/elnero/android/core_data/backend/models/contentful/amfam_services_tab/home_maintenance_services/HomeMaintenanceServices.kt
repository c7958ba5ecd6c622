/*
 * Holds the heading, description and one button's label and URL for a home maintenance services
 * section, all as immutable strings.
 */
package uk.co.elnero.android.core_data.backend.models.contentful.amfam_services_tab.home_maintenance_services

data class HomeMaintenanceServices(
    val header: String,
    val description: String,
    val button_label: String,
    val button_url: String
)
