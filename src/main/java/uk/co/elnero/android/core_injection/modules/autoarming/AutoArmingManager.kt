/*
 * Uses stored preferences to decide when auto-arming should be flagged for showing. registerEvent
 * stamps the first camera install time once, onAppStart later sets the flag when enough time has
 * passed since that stamp, and clearEvent resets both values.
 */
package uk.co.elnero.android.core_injection.modules.autoarming

import android.content.Context

import java.util.Date
import java.util.Locale

import uk.co.elnero.android.core_data.db.prefs.PrefsHelper

class AutoArmingManager(context: Context) {
    private var prefsHelper: PrefsHelper = PrefsHelper(context)

    fun onAppStart() {
        if (!prefsHelper.getBoolean("SHOULD_SHOW_AUTO_ARMING", false)) {
            prefsHelper.setBoolean("SHOULD_SHOW_AUTO_ARMING", checkLastTimeShown())
        }
    }

    /**
     * Writes the time only while the stored value is still 0, so later calls and calls after
     * clearEvent, which stores -1, leave it unchanged.
     */
    fun registerEvent(event: String?) {
        if (prefsHelper.getLong("FIRST_CAMERA_INSTALL_TIME", 0) == 0L) {
            prefsHelper.setLong("FIRST_CAMERA_INSTALL_TIME", Date().time)
        }
    }

    fun clearEvent() {
        prefsHelper.setBoolean("SHOULD_SHOW_AUTO_ARMING", false)
        prefsHelper.setLong("FIRST_CAMERA_INSTALL_TIME", -1)
    }

    fun shouldShowAutoArming() = prefsHelper.getBoolean("SHOULD_SHOW_AUTO_ARMING", false)

    private fun checkLastTimeShown(): Boolean {
        val firstCameraInstallationTime = prefsHelper.getLong("FIRST_CAMERA_INSTALL_TIME", 0)
        val currentTime = Date().time

        // An unset time of 0 and the cleared value of -1 both end up here and never raise the
        // flag.
        if (firstCameraInstallationTime <= 0) return false

        var boundaryTime = 60L //1 minute in seconds (if debug)

        // With these literals both branches run, so the limit becomes 60 × 10 × 144 = 86400
        // seconds.
        if (!"release".contains("debug", false)) {
            boundaryTime *= 10

            val type = "neosRetailProduction".toLowerCase(Locale.getDefault())
            if (type.contains("production", false)) boundaryTime *= 144
        }

        return (currentTime - firstCameraInstallationTime) / 1000 > boundaryTime
    }
}
