/*
 * Shows contact-sensor and device-status events as feed rows with day headers and connector lines.
 * Each row's event type string chooses its label, text colour and icon. The icons are built once
 * per adapter from the AssetsManager and shared by all rows. Binding maps a position into the
 * prepended or main list, asks the base class whether the row starts or ends a day section, and
 * shows or hides the header and connectors to match.
 */
package uk.co.elnero.android.feature_sense_device.ui.feed.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import uk.co.elnero.android.core_data.asset.AssetsManager
import uk.co.elnero.android.core_data.backend.models.activity_feed.Event
import uk.co.elnero.android.feature_sense_device.R
import uk.co.elnero.android.feature_sense_device.databinding.SenseContactEventItemBinding
import uk.co.elnero.android.feature_sense_device.ui.SenseDeviceViewModel
import uk.co.elnero.android.feature_sense_device.ui.feed.SenseDeviceFeedFragment

class SenseContactResultsAdapter(
    viewModel: SenseDeviceViewModel,
    fragment: SenseDeviceFeedFragment
) : BaseEventResultsAdapter<SenseContactResultsAdapter.ResultViewHolder>(
    viewModel,
    fragment
) {
    /**
     * The drawables below are built when the adapter is created, not per row, so binding only
     * picks a shared instance.
     */
    private val assetsManager: AssetsManager = viewModel.comp.assetsManager()
    /**
     * Open, low-signal and low-battery icons are stacks: the first map entry has no colour
     * resource and the second is paired with colorSenseStatus.
     */
    private val openedDrawable: Drawable = assetsManager.buildLayerDrawable(
        mapOf(
            R.drawable.intercom_composer_white_circle to null,
            R.drawable.open to R.color.colorSenseStatus
        )
    )
    private val closedDrawable: Drawable? =
        assetsManager.paintAsset(R.drawable.closed, R.color.colorSenseStatus)
    private val offlineDrawable: Drawable? =
        assetsManager.getDrawable(R.drawable.settings_icon_wifi_offline)
    private val onlineDrawable: Drawable? =
        assetsManager.paintAsset(R.drawable.settings_icon_wifi_full, R.color.colorSenseStatus)
    private val signalLowDrawable: Drawable =
        assetsManager.buildLayerDrawable(
            mapOf(
                R.drawable.wifi_background to null,
                R.drawable.settings_icon_wifi_low to R.color.colorSenseStatus
            )
        )
    private val signalOkDrawable: Drawable? =
        assetsManager.paintAsset(R.drawable.settings_icon_wifi_full, R.color.colorSenseStatus)
    private val batteryOkDrawable: Drawable? =
        assetsManager.paintAsset(R.drawable.settings_icon_battery_full, R.color.colorSenseStatus)
    private val batteryLowDrawable: Drawable =
        assetsManager.buildLayerDrawable(
            mapOf(
                R.drawable.battery_background to null,
                R.drawable.settings_icon_battery_low to R.color.colorSenseStatus
            )
        )
    private val batteryCriticalDrawable: Drawable? =
        assetsManager.getDrawable(R.drawable.settings_icon_battery_critical)

    /**
     * Unknown types show their raw type string, so new backend types still appear, only
     * untranslated.
     */
    fun getStatusText(item: Event, context: Context): String {
        return when (item.type) {
            "battery_ok" -> context.getString(R.string.feed_device_battery_ok)
            "signal_ok" -> context.getString(R.string.feed_device_signal_ok)
            "battery_low" -> context.getString(R.string.feed_device_battery_low_short)
            "signal_low" -> context.getString(R.string.feed_device_signal_low_short)
            "device_online" -> context.getString(R.string.feed_device_online)
            "device_offline" -> context.getString(R.string.feed_device_offline)
            "battery_critical" -> context.getString(R.string.feed_device_battery_critical)
            "contact_sensor_closed" -> context.getString(R.string.contact_sensor_closed)
            "contact_sensor_opened" -> context.getString(R.string.contact_status_opened)
            else -> item.type
        }
    }

    /**
     * The contact_sensor_closed and contact_sensor_opened types fall to the default header text
     * colour. Only degraded states map to the red colour.
     */
    fun getStatusTextColor(item: Event): Int {
        return when (item.type) {
            "battery_ok" -> R.color.colorSenseStatus
            "signal_ok" -> R.color.colorSenseStatus
            "battery_low" -> R.color.sense_red_color
            "signal_low" -> R.color.sense_red_color
            "device_online" -> R.color.colorSenseStatus
            "device_offline" -> R.color.sense_red_color
            "battery_critical" -> R.color.sense_red_color
            else -> R.color.header_text_color
        }
    }

    /**
     * Unknown types return null, which leaves the row's image view empty.
     */
    fun getStatusImage(item: Event): Drawable? {
        return when (item.type) {
            "battery_ok" -> batteryOkDrawable
            "signal_ok" -> signalOkDrawable
            "battery_low" -> batteryLowDrawable
            "signal_low" -> signalLowDrawable
            "device_online" -> onlineDrawable
            "device_offline" -> offlineDrawable
            "battery_critical" -> batteryCriticalDrawable
            "contact_sensor_closed" -> closedDrawable
            "contact_sensor_opened" -> openedDrawable
            else -> null
        }
    }

    /**
     * Every row uses the same layout, so viewType is ignored.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ResultViewHolder {
        val binding = DataBindingUtil.inflate<SenseContactEventItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.sense_contact_event_item,
            parent,
            false
        )
        return ResultViewHolder(binding, this)
    }

    override fun onBindViewHolder(holder: ResultViewHolder, position: Int) {
        // Indices below the prepended count read the prepended list; the rest are shifted, so with
        // 2 prepended items position 5 shows data[3].
        val event: Event =
            if (position < prependedItems.size) {
                prependedItems[position]
            } else {
                data[position - prependedItems.size]
            }
        // Touching the matching item lets the paged list load around it
        currentList?.let { list ->
            val indexToFindElement = list.indexOfFirst { it.id == event.id }
            // The returned item is discarded; an id that is not in currentList touches nothing.
            if (indexToFindElement > -1) getItem(indexToFindElement)
        }

        holder.bind(position, event)
    }

    /**
     * Holds the adapter so bind can reach its protected section checks and shared drawables.
     */
    class ResultViewHolder(
        private val binding: SenseContactEventItemBinding,
        private val adapter: SenseContactResultsAdapter
    ) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(
            position: Int,
            event: Event?
        ) {
            event?.let {
                // Both section checks scan the combined list again, and they use the adapter
                // position rather than the event.
                val isHeaderPosition = adapter.isHeaderPosition(position)
                val isLastElementInSection = adapter.isLastPositionInSection(position)
                binding.apply {
                    viewModel = adapter.viewModel
                    item = event
                    tvStatus.text = adapter.getStatusText(event, binding.tvStatus.context)
                    ivStatus.setImageDrawable(adapter.getStatusImage(event))
                    tvStatus.setTextColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            adapter.getStatusTextColor(event)
                        )
                    )
                    // Recycled rows may still carry an old header, so visibility and text are both
                    // reset on each bind.
                    tvHeader.visibility = if (isHeaderPosition) View.VISIBLE else View.GONE
                    if (isHeaderPosition) {
                        tvHeader.text = adapter.getSectionDateTitle(event)
                    }
                    // The top connector is hidden on a section's first row and the bottom one on
                    // its last. A one-row section shows neither, while the rows keep their space
                    // because INVISIBLE is used.
                    vTopConnector.visibility =
                        if (isHeaderPosition) View.INVISIBLE else View.VISIBLE
                    vBottomConnector.visibility =
                        if (isLastElementInSection) View.INVISIBLE else View.VISIBLE
                }
                // Applies the viewModel and item bindings at once, so a recycled row does not
                // briefly show its previous event.
                binding.executePendingBindings()
            }
        }
    }
}
