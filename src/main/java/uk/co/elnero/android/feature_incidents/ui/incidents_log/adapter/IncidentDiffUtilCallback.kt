/*
 * Tells DiffUtil how two snapshots of the incident log differ, where each list mixes date headers
 * and incident entries. Items of different classes never match. Headers are matched and compared
 * by date alone. Incidents are matched by incidentId and then compared on four fields, so a change
 * confined to any other field does not rebind the row.
 */
package uk.co.elnero.android.feature_incidents.ui.incidents_log.adapter

import androidx.recyclerview.widget.DiffUtil
import uk.co.elnero.android.feature_incidents.model.IncidentDateHeader
import uk.co.elnero.android.feature_incidents.model.IncidentInfo

class IncidentDiffUtilCallback(
    private val oldList: List<Any>,
    private val newList: List<Any>
) : DiffUtil.Callback() {

    /**
     * Any item that is not a header is cast to IncidentInfo, so both lists must hold only these
     * two types.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        if (oldList[oldItemPosition]::class == newList[newItemPosition]::class) {
            if (oldList[oldItemPosition] is IncidentDateHeader) {
                val header = oldList[oldItemPosition] as IncidentDateHeader
                isHeadersContentEqual(
                    header,
                    newList[newItemPosition] as IncidentDateHeader
                )
            } else {
                (oldList[oldItemPosition] as IncidentInfo).incidentId == (newList[newItemPosition] as IncidentInfo).incidentId
            }
        } else false

    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        if (oldList[oldItemPosition]::class == newList[newItemPosition]::class) {
            if (oldList[oldItemPosition] is IncidentDateHeader) {
                val header = oldList[oldItemPosition] as IncidentDateHeader
                // A header carries only its date here, so identity and content both reduce to the
                // same date check.
                isHeadersContentEqual(
                    header,
                    newList[newItemPosition] as IncidentDateHeader
                )
            } else {
                val info = oldList[oldItemPosition] as IncidentInfo

                // Example: an entry with the same incidentId whose isResponded goes from false to
                // true matches as the same item but differs in content, so DiffUtil reports a
                // change rather than a removal and an insertion.
                isIncidentsContentEqual(
                    info,
                    newList[newItemPosition] as IncidentInfo
                )
            }
        } else false

    private fun isHeadersContentEqual(header: IncidentDateHeader, newHeader: IncidentDateHeader) =
        header.incidentDate == newHeader.incidentDate

    private fun isIncidentsContentEqual(incidentInfo: IncidentInfo, newIncidentInfo: IncidentInfo) =
        incidentInfo.isResponded == newIncidentInfo.isResponded &&
                incidentInfo.incidentDate == newIncidentInfo.incidentDate &&
                incidentInfo.incidentInfo == newIncidentInfo.incidentInfo &&
                incidentInfo.incidentStatus == newIncidentInfo.incidentStatus
}
