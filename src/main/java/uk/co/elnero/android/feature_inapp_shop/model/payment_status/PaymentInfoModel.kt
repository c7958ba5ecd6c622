/*
 * Pairs a drawable resource id with a title and a styled SpannableString description.
 */
package uk.co.elnero.android.feature_inapp_shop.model.payment_status

import android.text.SpannableString
import androidx.annotation.DrawableRes

data class PaymentInfoModel(
    @DrawableRes val imageRes: Int,
    val title: String,
    val description: SpannableString,
)
