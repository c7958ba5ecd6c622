/*
 * Carries exactly three lines of support working-hours text as separate immutable strings.
 */
package uk.co.elnero.android.core_data.backend.models.contentful.amfam_services_tab.support

data class SupportWorkingHours(val line1: String, val line2: String, val line3: String)
