/*
 * Shows the dismiss-incident dialog's option rows in a RecyclerView, fed by the view model's
 * incidentsResponsesLiveData. Each new list is diffed against the list currently held in data, the
 * changes are dispatched to the adapter, and then data is replaced. Rows are inflated as
 * ItemDialogOptionBinding and bound by DismissIncidentViewHolder, and a tap sends the row's label
 * back to viewModel.onOptionClick. The adapter must be created once the fragment's view exists,
 * because it observes through viewLifecycleOwner.
 */
package uk.co.elnero.android.feature_incidents.dialog.dismiss_incident.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import uk.co.elnero.android.feature_incidents.R
import uk.co.elnero.android.feature_incidents.databinding.ItemDialogOptionBinding
import uk.co.elnero.android.feature_incidents.dialog.dismiss_incident.DismissIncidentDialog
import uk.co.elnero.android.feature_incidents.dialog.dismiss_incident.view_holder.DismissIncidentViewHolder
import uk.co.elnero.android.feature_incidents.dialog.dismiss_incident.view_model.DismissIncidentDialogViewModel
import uk.co.elnero.android.feature_incidents.model.IncidentResponseModel

class DismissIncidentDialogAdapter(
    private val fragment: DismissIncidentDialog,
    val viewModel: DismissIncidentDialogViewModel
) : RecyclerView.Adapter<DismissIncidentViewHolder>() {

    /**
     * The list currently shown; it starts empty, so the first emission is dispatched as pure
     * insertions.
     */
    var data: List<IncidentResponseModel> = emptyList()

    init {
        // The observer is tied to the fragment's view lifecycle, so updates stop when the dialog's
        // view is destroyed.
        viewModel.incidentsResponsesLiveData.observe(fragment.viewLifecycleOwner, Observer {
            val incidentsDiffUtilCallback = IncidentsDiffUtilCallback(data, it)
            val diffResult = DiffUtil.calculateDiff(incidentsDiffUtilCallback)
            diffResult.dispatchUpdatesTo(this)
            data = it
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DismissIncidentViewHolder {
        val binding = DataBindingUtil.inflate<ItemDialogOptionBinding>(LayoutInflater.from(parent.context), R.layout.item_dialog_option, parent, false)
        return DismissIncidentViewHolder(binding, parent.context)
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: DismissIncidentViewHolder, position: Int) {
        holder.bind(data[position]) {
            // The position is captured at bind time, and the label is read from the current data
            // when the tap happens.
            viewModel.onOptionClick(data[position].label)
        }
    }

    class IncidentsDiffUtilCallback(
        private val oldList: List<IncidentResponseModel>,
        private val newList: List<IncidentResponseModel>
    ) : DiffUtil.Callback() {
        override fun getOldListSize() = oldList.size
        override fun getNewListSize() = newList.size
        /**
         * Because this always returns false, DiffUtil never pairs any old row with a new one.
         * areContentsTheSame is therefore never consulted, and every update is dispatched as
         * removals plus insertions.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) = false
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldList[oldItemPosition].label == newList[newItemPosition].label
    }
}
