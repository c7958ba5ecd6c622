/*
 * Shows a date header row by copying the header's incidentDate into the label; a null header sets
 * the label's text to null.
 */
package uk.co.elnero.android.feature_incidents.ui.incidents_log.view_holders

import androidx.recyclerview.widget.RecyclerView
import uk.co.elnero.android.core_android.databinding.ItemHeaderBinding
import uk.co.elnero.android.feature_incidents.model.IncidentDateHeader

class HeaderViewHolder(private val binding: ItemHeaderBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(header: IncidentDateHeader?) {
        binding.headerLabel.text = header?.incidentDate
    }
}
