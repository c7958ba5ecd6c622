/*
 * Shows the basket's shop items in a RecyclerView and keeps a local snapshot in step with the view
 * model's LiveData. On each emission, DiffUtil compares the old snapshot with the new list and
 * sends the row changes to the adapter, and then the snapshot is replaced. Each view holder binds
 * through data binding. It also bolds the counter when it is positive, formats the price with the
 * tenant's base currency factor and loads the item image with Glide.
 */
package uk.co.elnero.android.feature_inapp_shop.ui.basket.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import uk.co.elnero.android.core_data.backend.models.inapp_shop.ShopItemModel
import uk.co.elnero.android.feature_inapp_shop.R
import uk.co.elnero.android.feature_inapp_shop.databinding.BasketItemBinding
import uk.co.elnero.android.feature_inapp_shop.extensions.formatCurrency
import uk.co.elnero.android.feature_inapp_shop.ui.basket.BasketFragment
import uk.co.elnero.android.feature_inapp_shop.ui.basket.BasketViewModel

class BasketAdapter(
    private val viewModel: BasketViewModel,
    private val fragment: BasketFragment,
    private val context: Context
) : RecyclerView.Adapter<BasketAdapter.BasketItemViewHolder>() {

    /**
     * Last list applied from the view model, which onBindViewHolder and getItemCount read; it
     * starts empty, so the first emission is reported as all insertions.
     */
    private var itemsData: List<ShopItemModel> = emptyList()

    class DiffUtilCallback(
        private val oldList: List<ShopItemModel>,
        private val newList: List<ShopItemModel>
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int = oldList.size
        override fun getNewListSize(): Int = newList.size
        // Rows match by id, so the same item with a new counter counts as a change, not a removal
        // plus an insertion.
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldList[oldItemPosition].id == newList[newItemPosition].id

        // Only counter and itemName are compared, so a change to price or image alone does not
        // rebind the row.
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldList[oldItemPosition].counter == newList[newItemPosition].counter &&
                    oldList[oldItemPosition].itemName == newList[newItemPosition].itemName
    }

    init {
        // Uses the fragment's view lifecycle owner, so the adapter has to be built once the
        // fragment's view exists, and updates stop when that view is destroyed.
        viewModel.basketItemsData.observe(fragment.viewLifecycleOwner, object : Observer<List<ShopItemModel>> {
            override fun onChanged(t: List<ShopItemModel>) {
                val diffResult = DiffUtil.calculateDiff(DiffUtilCallback(itemsData, t))
                diffResult.dispatchUpdatesTo(this@BasketAdapter)
                // The snapshot is swapped after dispatching; the notify calls only schedule
                // rebinding, and that later binding reads this new list.
                itemsData = t
            }
        })
    }

    class BasketItemViewHolder(
        viewType: Int,
        private val binding: BasketItemBinding,
        private val viewModel: BasketViewModel,
        private val context: Context
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ShopItemModel) {
            binding.viewModel = viewModel
            binding.item = item
            // Keeps the current typeface family and changes only the style, e.g. counter 0 gives
            // normal and counter 2 gives bold.
            binding.tvCounter.setTypeface(binding.tvCounter.typeface, if (item.counter > 0) Typeface.BOLD else Typeface.NORMAL)
            // Price is converted to Double, scaled by the tenant's base currency factor, and put
            // into the price pattern string.
            binding.deviceInfoSection.price.text = context.getString(
                R.string.e_commerce_price_pattern,
                item.price?.toDouble()?.formatCurrency(viewModel.comp.tenantManager().getBaseCurrencyFactor()).toString()
            )

            binding.deviceInfoSection.itemName.text = item.itemName

            // A Glide request is made only when a URL exists; the placeholder shows while loading
            // and RESOURCE caches the decoded result on disk.
            item.imageUrl?.let {
                Glide.with(context)
                    .load(item.imageUrl)
                    .placeholder(R.drawable.device_100_px_placeholder)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(binding.deviceInfoSection.itemIv)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BasketItemViewHolder {
        val binding: BasketItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.basket_item, parent, false
        )
        return BasketItemViewHolder(viewType, binding, viewModel, context)
    }

    override fun onBindViewHolder(holder: BasketItemViewHolder, position: Int) {
        holder.bind(itemsData[position])
    }

    override fun getItemCount() = itemsData.size
}
