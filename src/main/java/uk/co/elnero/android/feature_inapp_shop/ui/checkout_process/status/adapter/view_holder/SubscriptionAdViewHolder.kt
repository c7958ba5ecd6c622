/*
 * Shows a subscription banner ad in a RecyclerView row, with its title, description, snooze label
 * and an image that Glide loads from the ad's URL. The caller supplies the callbacks for taps on
 * the snooze text and on the ad's foreground layout.
 */
package uk.co.elnero.android.feature_inapp_shop.ui.checkout_process.status.adapter.view_holder

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import uk.co.elnero.android.core_data.backend.models.contentful.subscription_ads.SubscriptionBannerAd
import uk.co.elnero.android.feature_inapp_shop.databinding.ItemSubscriptionAdBinding

class SubscriptionAdViewHolder(
    private val binding: ItemSubscriptionAdBinding,
    private val context: Context
) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(
        ad: SubscriptionBannerAd?,
        snoozeCallback: () -> Unit,
        onAdClickCallback: () -> Unit
    ) {
        with(binding) {
            title.text = ad?.title
            description.text = ad?.description
            snoozeText.text = ad?.snoozeButtonText
            // Listeners are replaced on each bind, so a recycled row calls only the latest
            // callbacks.
            snoozeText.setOnClickListener {
                snoozeCallback()
            }
            subscriptionForegroundLayout.setOnClickListener {
                onAdClickCallback()
            }
        }
        Glide.with(context)
            .load(ad?.imageUrl)
            .into(binding.image)

    }

}
