/*
 * Answers subscription questions from feature flags in the local database, sends and fetches
 * subscription data through the API client, and keeps ad-suppression deadlines in shared
 * preferences. Each feature check is true when its own flag or the "smartercam" flag is enabled. A
 * set method writes a deadline only while the stored value reads 0, and the matching shouldShow
 * method compares the current time with that deadline, so an ad stays hidden until its deadline
 * passes.
 */
package uk.co.elnero.android.core_injection.modules.repositories.repositories

import java.util.Calendar
import java.util.Locale

import okhttp3.ResponseBody

import retrofit2.HttpException
import retrofit2.Response

import uk.co.elnero.android.core_data.backend.models.subscriptions.SubscriptionResponse
import uk.co.elnero.android.core_data.db.RealmLocalDB
import uk.co.elnero.android.core_data.repository.NeosApiClientInterface
import uk.co.elnero.android.core_injection.BuildConfig
import uk.co.elnero.android.core_injection.modules.shared_preferences.SharedPreferencesInterface
import uk.co.elnero.android.core_tenant.TenantManager

class SubscriptionRepository(
    private val localDB: RealmLocalDB,
    private val apiClient: NeosApiClientInterface,
    private val sharedPreferencesInterface: SharedPreferencesInterface,
    private val tenantManager: TenantManager
) {

    companion object {
        /**
         * Both keys hold deadlines in epoch milliseconds; a stored 0 means no deadline, which both
         * lets a set method write one and makes the ad shown.
         */
        private const val bannerAdDisabledToKey = "BANNER_AD_DISABLED_TO_KEY"
        private const val clipAdDisabledToKey = "CLIP_AD_DISABLED_TO_KEY"
    }

    fun isActivityZoneFeatureActive(): Boolean {
        return localDB.isFeatureEnabled("activity_zones") || localDB.isFeatureEnabled(
            "smartercam"
        )
    }

    fun isSecuritySchedulingFeatureActive(): Boolean {
        return localDB.isFeatureEnabled("scheduled_arming") || localDB.isFeatureEnabled(
            "smartercam"
        )
    }

    fun isExtendedVideoStorageFeatureActive(): Boolean {
        return localDB.isFeatureEnabled("extended_video_storage") || localDB.isFeatureEnabled(
            "smartercam"
        )
    }

    /**
     * Every one of the three checks accepts "smartercam", so that flag alone makes this true.
     */
    fun isSubscriptionActive(): Boolean {
        return isActivityZoneFeatureActive() && isSecuritySchedulingFeatureActive() && isExtendedVideoStorageFeatureActive()
    }

    fun shouldSubscriptionsRelatedContentBeRendered(): Boolean {
        return localDB.isFeatureEnabled("nav-subscriptions")
    }

    suspend fun checkSubscription(
        homeId: String?,
        price: String?,
        currencyCode: String?,
        payloadJson: String?
    ): ResponseBody? {
        // Null arguments are still put into the map under their keys.
        val postData = HashMap<String, String?>()
        postData["home_id"] = homeId
        postData["payload_json"] = payloadJson
        postData["price"] = price
        postData["currency_code"] = currencyCode
        val response: Response<ResponseBody>? = apiClient.putSubscription(postData)
        // A successful response returns its body, which may itself be null; an unsuccessful one
        // throws HttpException carrying the response, and a null response throws a plain
        // Exception.
        return if (response != null && response.isSuccessful) {
            response.body()
        } else {
            if (response != null) {
                throw HttpException(response)
            } else {
                throw Exception()
            }
        }
    }

    suspend fun getSubscriptionInfo(
        homeId: String?
    ): SubscriptionResponse? {
        val response: Response<SubscriptionResponse>? = apiClient.getSubscriptions(homeId)
        // Same outcome rules as checkSubscription: body on success, HttpException on failure,
        // plain Exception on a null response.
        return if (response != null && response.isSuccessful) {
            response.body()
        } else {
            if (response != null) {
                throw HttpException(response)
            } else {
                throw Exception()
            }
        }
    }

    fun setBannerAdDisabledToTime() {
        // Repeat calls never extend a stored deadline; if calculateFinalDate yields 0, the key
        // stays 0 and a later call computes again.
        if (sharedPreferencesInterface.getLong(bannerAdDisabledToKey) == 0L) {
            val disableTime = tenantManager.getBannerAdDisabledTime()
            val finalDate = calculateFinalDate(disableTime)
            sharedPreferencesInterface.putLong(bannerAdDisabledToKey, finalDate)
        }
    }

    fun setClipAdDisabledToTime() {
        if (sharedPreferencesInterface.getLong(clipAdDisabledToKey) == 0L) {
            val disableTime = tenantManager.getClipAdDisabledAdTime()
            val finalDate = calculateFinalDate(disableTime)
            sharedPreferencesInterface.putLong(clipAdDisabledToKey, finalDate)
        }
    }

    fun shouldBannerAdBeShown(): Boolean {
        val disabledToValue = sharedPreferencesInterface.getLong(bannerAdDisabledToKey)
        // The comparison is strict, so the ad stays hidden through the deadline millisecond
        // itself.
        return isCurrentDateTimeGraterThan(disabledToValue)
    }

    fun shouldClipAdBeShown(): Boolean {
        val disabledToValue = sharedPreferencesInterface.getLong(clipAdDisabledToKey)
        return isCurrentDateTimeGraterThan(disabledToValue)
    }

    private fun isCurrentDateTimeGraterThan(comparedDate: Long): Boolean {
        val currentTime = Calendar.getInstance().timeInMillis
        return currentTime > comparedDate
    }

    // Debug builds wait 60 seconds, other non-production builds 180 seconds,
    // production builds the given number of days.
    private fun calculateFinalDate(time: Int): Long {
        val currentTime = Calendar.getInstance().timeInMillis
        // A zero duration returns 0 at once, whatever the build, so no suppression is stored.
        if (time == 0) {
            return 0
        }
        var multiplier: Long = 60
        // A debug build type keeps 60 seconds whatever time is passed.
        if (!BuildConfig.BUILD_TYPE.contains("debug")) {
            multiplier = 180
            val isProduction = BuildConfig.FLAVOR.lowercase(Locale.getDefault()).contains("production")
            if (isProduction) {
                // For example, time 3 gives 24*60*60*3 = 259200 seconds, so the deadline is now
                // plus 259200000 milliseconds.
                multiplier = 24L * 60 * 60 * time
            }
        }
        return currentTime + (multiplier * 1000)
    }
}
