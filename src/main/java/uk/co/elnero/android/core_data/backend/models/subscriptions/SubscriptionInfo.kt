/*
 * Mirrors one subscription record parsed by Gson, mapping snake_case JSON keys to camelCase
 * properties.
 */
package uk.co.elnero.android.core_data.backend.models.subscriptions

import com.google.gson.annotations.SerializedName

/**
 * Every field is a nullable String, even flags such as inGracePeriod and values such as price, so
 * callers must null-check and parse each value themselves.
 */
data class SubscriptionInfo (
    @SerializedName("id") val id: String?,
    @SerializedName("subscription_id") val subscriptionId: String?,
    @SerializedName("subscription_provider") val subscriptionProvider: String?,
    @SerializedName("expires_at") val expiresAt: String?,
    @SerializedName("in_grace_period") val inGracePeriod: String?,
    @SerializedName("will_auto_renew") val willAutoRenew: String?,
    @SerializedName("free_trial_period") val freeTrialPeriod: String?,
    @SerializedName("used_trial_period") val usedTrialPeriod: String?,
    @SerializedName("price") val price: String?,
    @SerializedName("currency_code") val currencyCode: String?
)
