/*
 * Shows the incident log as a RecyclerView list of date headers and incident rows. On construction
 * it observes the view model's incidentsData, diffs each new list against the one it holds, and
 * dispatches only the resulting changes. Each item's class chooses its view type, which maps to
 * one of two view holders. Incident rows receive the tenant manager and a callback that passes
 * respond-now presses back to the view model.
 */
package uk.co.elnero.android.feature_incidents.ui.incidents_log.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import uk.co.elnero.android.core_tenant.TenantManager
import uk.co.elnero.android.feature_incidents.R
import uk.co.elnero.android.feature_incidents.model.IncidentDateHeader
import uk.co.elnero.android.feature_incidents.model.IncidentInfo
import uk.co.elnero.android.feature_incidents.ui.incidents_log.view_holders.HeaderViewHolder
import uk.co.elnero.android.feature_incidents.ui.incidents_log.view_holders.IncidentLogItemViewHolder
import uk.co.elnero.android.feature_incidents.ui.incidents_log.view_model.IncidentLogFragmentViewModel

class IncidentLogAdapter(
    private val fragment: Fragment,
    val viewModel: IncidentLogFragmentViewModel,
    private val tenantManager: TenantManager
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The two type codes must differ, since getItemViewType and onCreateViewHolder both rely on
     * them.
     */
    private var headerViewType = 0
    private val itemViewType = 1
    var data: List<Any> = emptyList()

    init {
        // Uses the fragment's view lifecycle owner, so the adapter must be created after the
        // fragment's view exists, as in onViewCreated; observation stops when that view is
        // destroyed.
        viewModel.incidentsData.observe(fragment.viewLifecycleOwner, { newData ->
            val result = DiffUtil.calculateDiff(IncidentDiffUtilCallback(data, newData))
            result.dispatchUpdatesTo(this@IncidentLogAdapter)
            // The list is swapped within the same callback as the dispatch, so when RecyclerView
            // next lays out it reads the new items.
            data = newData
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any view type other than the header code builds an incident row.
        return if (viewType == headerViewType) {
            HeaderViewHolder(
                DataBindingUtil.inflate(
                    inflater,
                    R.layout.item_header,
                    parent,
                    false
                )
            )
        } else {
            IncidentLogItemViewHolder(
                DataBindingUtil.inflate(
                    inflater,
                    R.layout.item_incident_log,
                    parent,
                    false
                ),
                parent.context,
                tenantManager
            )

        }
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Shadows the data field with the single item at this position.
        val data = data[position]

        if (holder is HeaderViewHolder) {
            // as? yields null when the item is not a header, and bind then receives that null.
            holder.bind(data as? IncidentDateHeader)
        }

        if (holder is IncidentLogItemViewHolder) {
            holder.bind(
                data as? IncidentInfo,
                respondNowCallback = { id -> viewModel.onRespondNowClicked(id) })
        }
    }

    override fun getItemViewType(position: Int): Int =
        if (data[position] is IncidentDateHeader) headerViewType else itemViewType

}
