/*
 * Holds a subscription banner ad's texts, image link, tenant and snooze period in days, all
 * nullable.
 */
package uk.co.elnero.android.core_data.backend.models.contentful.subscription_ads

data class SubscriptionBannerAd(
        val title: String?,
        val description: String?,
        val highlightedText: String?,
        val snoozeButtonText: String?,
        val snoozeTimeInDays: Double?,
        val tenant: String?,
        val imageUrl: String?
)
