/*
 * Binds one incident log row by writing three derived texts and toggling a respond button. The
 * time, name and status texts are built by the private helpers. The name and status use string
 * resources whose label, up to the first colon, is made bold. Timestamps are parsed as date-times
 * with a zone offset and then reformatted through the tenant manager's "h:mm" formatter.
 */
package uk.co.elnero.android.feature_incidents.ui.incidents_log.view_holders

import android.content.Context
import android.text.SpannableString
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import java.util.Locale
import uk.co.elnero.android.core_android.extension.setBoldSpan
import uk.co.elnero.android.core_tenant.TenantManager
import uk.co.elnero.android.feature_incidents.R
import uk.co.elnero.android.feature_incidents.databinding.ItemIncidentLogBinding
import uk.co.elnero.android.feature_incidents.model.IncidentInfo

class IncidentLogItemViewHolder(
    private val binding: ItemIncidentLogBinding,
    private val context: Context,
    private val tenantManager: TenantManager
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: IncidentInfo?, respondNowCallback: (incidentId: String?) -> Unit) {
        binding.incidentTime.text = getFormattedTime(item?.incidentDate)
        binding.incidentName.text = getIncidentName(item)
        binding.incidentStatus.text = getIncidentStatus(item)
        // When isResponded is null, the button's visibility and click listener stay as an earlier
        // bind left them on this reused holder.
        item?.isResponded?.let { responded ->
            binding.respondNowButton.isVisible = !responded
            binding.respondNowButton.setOnClickListener {
                // Passes the item's id, which may be null, to the caller's callback.
                respondNowCallback(item.incidentId)
            }
        }
    }

    private fun getIncidentStatus(info: IncidentInfo?): SpannableString {
        // Responded incidents show the lowercased status in the normal template; all others show
        // the raw status in the not-responded template. Both include the formatted update time.
        val statusString = if (info?.isResponded == true) {
            context.getString(R.string.incident_status_normal, info.incidentStatus?.lowercase(), getFormattedTime(info.incidentUpdateDate))
        } else {
            context.getString(R.string.incident_status_not_responded, info?.incidentStatus, getFormattedTime(info?.incidentUpdateDate))
        }
        val status = context.getString(R.string.incident_status, statusString)
        val spannableString = SpannableString(status)
        // Bolds from index 0 up to the first colon of the final text, so the resource's label must
        // contain a colon.
        spannableString.setBoldSpan(0, status.indexOf(":"))
        return spannableString
    }

    private fun getIncidentName(info: IncidentInfo?): SpannableString {
        val name = context.getString(R.string.incident_name, info?.humanName)
        val spannableString = SpannableString(name)
        spannableString.setBoldSpan(0, name.indexOf(":"))
        return spannableString
    }

    /**
     * Returns null when the input is null or parse yields null. Unparseable text makes parse throw
     * ParseException, which this method does not catch.
     */
    private fun getFormattedTime(dateString: String?): String? {
        dateString?.let { dateStr ->
            val parser = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.getDefault())
            val date = parser.parse(dateStr)
            date?.let {
                return tenantManager.getTimeFormatter("h:mm").format(it)
            }
        }
        return null
    }
}
