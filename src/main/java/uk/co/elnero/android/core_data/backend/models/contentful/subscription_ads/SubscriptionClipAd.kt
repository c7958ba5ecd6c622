/*
 * Holds a subscription clip ad's name, description, button label and tenant.
 */
package uk.co.elnero.android.core_data.backend.models.contentful.subscription_ads

data class SubscriptionClipAd(
        val name: String?,
        val description: String?,
        val buttonText: String?,
        val tenant: String?
)
