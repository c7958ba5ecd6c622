/*
 * Wraps the subscription list, which may itself be null.
 */
package uk.co.elnero.android.core_data.backend.models.subscriptions

data class SubscriptionResponse(val subscriptions: List<SubscriptionInfo>?)
