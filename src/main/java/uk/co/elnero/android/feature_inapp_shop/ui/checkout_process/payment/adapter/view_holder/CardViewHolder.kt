/*
 * Fills one card_item row from a Card. It sets the card-number string built from the last digits,
 * the expiry formatted through getFormattedDate, and the brand icon. A tap on the row is forwarded
 * to the view model's onCardClick with that card.
 */
package uk.co.elnero.android.feature_inapp_shop.ui.checkout_process.payment.adapter.view_holder

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import java.util.Locale
import uk.co.elnero.android.core_android.extension.getFormattedDate
import uk.co.elnero.android.core_data.backend.models.inapp_shop.card.Card
import uk.co.elnero.android.feature_inapp_shop.R
import uk.co.elnero.android.feature_inapp_shop.databinding.CardItemBinding
import uk.co.elnero.android.feature_inapp_shop.ui.checkout_process.payment.PaymentViewModel

internal class CardViewHolder(
    viewType: Int,
    private val binding: CardItemBinding,
    private val viewModel: PaymentViewModel,
                              private val context: Context
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: Card) {
        binding.cardNumber.text =
            context.getString(R.string.e_commerce_payment_card_number, item.lastDigits)
        // A null expiry sets the text to null, which clears the field.
        binding.cardExp.text = item.expires?.getFormattedDate(
            "MM/yyyy", "MM/yy",
            Locale.US
        )
        // A null brand sets no image, so the icon view keeps whatever it last showed.
        item.brand?.let { binding.cardIv.setImageResource(getCardImageByCardNumber(it)) }

        binding.cardItem.setOnClickListener {
            viewModel.onCardClick(item)
        }
    }

    // Maps the card brand name to its icon
    @DrawableRes
    private fun getCardImageByCardNumber(brand: String): Int {
        // Checks are case-sensitive substring matches tried in order, and the first hit wins:
        // "visa" gives stp_card_visa, while "Visa" falls through to stp_card_unknown.
        return when {
            brand.contains("jcb") -> R.drawable.stp_card_jcb
            brand.contains("amex") -> R.drawable.stp_card_amex
            brand.contains("mastercard") -> R.drawable.stp_card_mastercard
            brand.contains("visa") -> R.drawable.stp_card_visa
            brand.contains("discover") -> R.drawable.stp_card_discover
            brand.contains("unionpay") -> R.drawable.stp_card_unionpay_en
            else -> R.drawable.stp_card_unknown
        }
    }
}
