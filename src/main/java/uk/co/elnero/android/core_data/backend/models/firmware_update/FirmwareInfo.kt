/*
 * Holds the latest firmware version string, a URL and file info.
 */
package uk.co.elnero.android.core_data.backend.models.firmware_update

data class FirmwareInfo(val latestVersion: String, val url: String, val fileInfo: String)
