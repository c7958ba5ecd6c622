/*
 * Shows the payment view model's saved cards in a RecyclerView by keeping a local snapshot list in
 * step with the LiveData. On each emission, the old snapshot is diffed against the new list, the
 * changes are dispatched, and then the snapshot is replaced. Holders are inflated from card_item
 * and bound from that snapshot. The adapter must be built after the fragment's view exists,
 * because it observes the view lifecycle owner.
 */
package uk.co.elnero.android.feature_inapp_shop.ui.checkout_process.payment.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import uk.co.elnero.android.core_data.backend.models.inapp_shop.card.Card
import uk.co.elnero.android.feature_inapp_shop.R
import uk.co.elnero.android.feature_inapp_shop.databinding.CardItemBinding
import uk.co.elnero.android.feature_inapp_shop.ui.checkout_process.payment.PaymentFragment
import uk.co.elnero.android.feature_inapp_shop.ui.checkout_process.payment.PaymentViewModel
import uk.co.elnero.android.feature_inapp_shop.ui.checkout_process.payment.adapter.view_holder.CardViewHolder

internal class CardsAdapter(
    private val viewModel: PaymentViewModel,
    private val fragment: PaymentFragment,
    private val context: Context
) :
    RecyclerView.Adapter<CardViewHolder>() {

    private var cardsData: List<Card> = emptyList()

    init {
        // Reading viewLifecycleOwner before the fragment's view is created throws, and the
        // observer is removed when the view is destroyed.
        viewModel.cardsData.observe(fragment.viewLifecycleOwner) { cards ->
            val diffCallback = DiffUtilCallback(cardsData, cards)
            val diff = DiffUtil.calculateDiff(diffCallback)
            diff.dispatchUpdatesTo(this)
            // The diff is computed against the previous snapshot, so cardsData has to keep the old
            // list until the updates have been dispatched.
            cardsData = cards
        }
    }

    override fun getItemCount() = cardsData.size

    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        holder.bind(cardsData[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
        val binding = DataBindingUtil.inflate<CardItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.card_item,
            parent, false
        )
        // getItemViewType is not overridden, so viewType is always 0 here.
        return CardViewHolder(viewType, binding, viewModel, context)
    }

    class DiffUtilCallback(private val oldList: List<Card>, private val newList: List<Card>) :
        DiffUtil.Callback() {
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Rows are matched by card id, so a card with a new id counts as removed and inserted
            // rather than changed.
            return oldList[oldItemPosition].id == newList[newItemPosition].id
        }

        override fun getOldListSize() = oldList.size

        override fun getNewListSize() = newList.size

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Only lastDigits is compared, so a change to just the expiry or brand does not rebind
            // that row.
            return oldList[oldItemPosition].lastDigits == newList[newItemPosition].lastDigits
        }

    }
}
