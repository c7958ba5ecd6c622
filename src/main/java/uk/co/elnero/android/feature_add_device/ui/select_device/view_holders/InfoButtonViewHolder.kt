/*
 * Binds a tip row: the model's info text fills the description and a tap on the main layout runs
 * the caller's callback.
 */
package uk.co.elnero.android.feature_add_device.ui.select_device.view_holders

import androidx.recyclerview.widget.RecyclerView
import uk.co.elnero.android.feature_add_device.databinding.LeakSensorTipButtonItemBinding
import uk.co.elnero.android.feature_add_device.model.TipButtonModel

class InfoButtonViewHolder(
    private val binding: LeakSensorTipButtonItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(model: TipButtonModel?, onClick: () -> Unit) {
        // A null model gives null text.
        binding.description.text = model?.infoText
        binding.mainLayout.setOnClickListener { onClick() }
    }
}
