package uk.co.elnero.android.core_injection.modules.inapprating

import android.content.Context
import uk.co.elnero.android.core_data.db.prefs.PrefsHelper
import uk.co.elnero.android.core_injection.BuildConfig
import java.util.Date
import java.util.Locale

class InAppRatingManager(context: Context, private val prefsHelper: PrefsHelper?) {
    /** A smart camera event is deferred to the next app start; any other registered event decides
     * whether the review may be shown, based on the time of the last request.
     * **/
    fun onAppStart() {
        // Stays false when no event is stored, so the flag written below is reset on every start
        // without an event.
        var isValidRate = false
        prefsHelper?.let { pref ->
            pref.getString("LAST_REVIEW_EVENT", null)?.let { lastInfo ->
                if (lastInfo == "neos.smartcam") {
                    // Re-registers under a different name, so the next start takes the else branch
                    // and evaluates the review.
                    registerEvent("smartcam - next app restart")
                } else {
                    isValidRate = checkLastTimeShown()
                    clearEvent()
                }
            }
        }
        prefsHelper?.setBoolean("SHOULD_SHOW_IN_APP_REVIEW", isValidRate)
    }

    fun registerEvent(eventName: String?) {
        prefsHelper?.setString("LAST_REVIEW_EVENT", eventName ?: "UNKNOWN")
    }

    private fun clearEvent() {
        prefsHelper?.setString("LAST_REVIEW_EVENT", null)
    }

    fun shouldShowInAppRating(): Boolean {
        prefsHelper?.let { pref ->
            if (pref.getBoolean("SHOULD_SHOW_IN_APP_REVIEW", false)) {
                // Recording the request time here starts the interval checked by
                // checkLastTimeShown. The flag itself stays set until the next onAppStart.
                pref.setLong("IN_APP_RATING_REQUEST_TIME", Date().time)
                return true
            }
        }
        return false
    }

    /**
     * Debug builds: once in 240 seconds
     * Other builds: once in 4 hours
     * Production flavour: once in 120 days
     */
    private fun checkLastTimeShown(): Boolean {
        prefsHelper?.let { pref ->
            val lastTime = pref.getLong("IN_APP_RATING_REQUEST_TIME", -1)
            // Never requested before, so the review is allowed immediately.
            if (lastTime < 0) {
                return true
            }

            // The value is compared against seconds: 240 s in debug, 240*60 = 14400 s (4 h)
            // otherwise, and 14400*720 = 10368000 s (120 days) for production flavours.
            var minutes: Long = 240
            if (!BuildConfig.BUILD_TYPE.contains("debug")) {
                minutes *= 60
                if (BuildConfig.FLAVOR.lowercase(Locale.getDefault()).contains("production")) {
                    minutes *= 720
                }
            }

            val diffInSec = (Date().time - lastTime) / 1000
            if (diffInSec > minutes) {
                return true
            }
        }
        return false
    }
}
