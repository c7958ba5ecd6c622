/*
 * Binds one option row of the dismiss dialog: it sets the label text, resolves the item's color
 * resource against the context for the text color, and puts a click listener on the whole
 * container. Each bind replaces the listener, so a recycled row fires only its latest lambda.
 */
package uk.co.elnero.android.feature_incidents.dialog.dismiss_incident.view_holder

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import uk.co.elnero.android.feature_incidents.databinding.ItemDialogOptionBinding
import uk.co.elnero.android.feature_incidents.model.IncidentResponseModel

class DismissIncidentViewHolder(private val binding: ItemDialogOptionBinding, private val context: Context) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: IncidentResponseModel, onClickLambda: () -> Unit) {
        binding.dialogOption.text = item.label
        binding.dialogOption.setTextColor(ContextCompat.getColor(context, item.labelColorResourceId))
        binding.mainContainer.setOnClickListener {
            onClickLambda()
        }
    }
}
