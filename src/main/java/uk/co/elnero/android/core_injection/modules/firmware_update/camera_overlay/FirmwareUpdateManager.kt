/*
 * Keeps a per-camera firmware update record in preferences, keyed by camera id. After
 * onFirmwareUpdate the camera counts as updating for five minutes, then as failed until clearData
 * is called. Both checks first require the stored id to match the requested one.
 */
package uk.co.elnero.android.core_injection.modules.firmware_update.camera_overlay

import android.content.Context
import uk.co.elnero.android.core_data.db.prefs.PrefsHelper
import java.util.Date

/**
 * This manager waits 5 minutes from the start of a firmware update before changing the status
 * of the camera overlay from updating to error.
 */
class FirmwareUpdateManager(context: Context) {
    private var prefsHelper: PrefsHelper = PrefsHelper(context)
    /**
     * 5 * 60 * 1000 = 300000 milliseconds.
     */
    private val timeFiveMinutes: Long = 5 * 60 * 1000

    fun onFirmwareUpdate(cameraId: String) {
        prefsHelper.setString ("CAMERA_ID " + cameraId, cameraId)
        prefsHelper.setLong ("TIME_STARTED " + cameraId, Date().time)
    }

    private fun hasTimeExpired(cameraId: String): Boolean {
        val currentTime = Date().time
        // A missing start time reads as 0, so the elapsed time is huge and counts as expired; the
        // comparison is strict, so exactly 300000 ms is still not expired.
        return (currentTime - prefsHelper.getLong("TIME_STARTED " + cameraId, 0)) > timeFiveMinutes
    }

    fun shouldDisplayUpdatingFirmwareCameraOverlay(cameraId: String): Boolean {
        val cameraIdPref = prefsHelper.getString("CAMERA_ID " + cameraId, "")

        // Example: an update started 240000 ms ago is not expired (240000 ≤ 300000), so this
        // returns true and the error check returns false.
        return cameraId == cameraIdPref && !hasTimeExpired(cameraId)
    }

    fun shouldDisplayErrorFirmwareCameraOverlay(cameraId: String): Boolean {
        val cameraIdPref = prefsHelper.getString("CAMERA_ID " + cameraId, "")
        return cameraId == cameraIdPref && hasTimeExpired(cameraId)
    }

    fun clearData(cameraId: String) {
        prefsHelper.setString("CAMERA_ID " + cameraId, "")
        // A start time of -1 would count as expired, but the cleared id means neither display
        // check matches.
        prefsHelper.setLong("TIME_STARTED " + cameraId, -1)
    }
}
