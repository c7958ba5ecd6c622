/*
 * Turns a list of sense-device feed events into rows that pair a detection event with the event
 * that cleared it, and binds each row's text, colour, icon and day header. Both updateItems and
 * the prependedEventItems observer rebuild motionData the same way. They put prependedItems ahead
 * of the stored data, run prepareMotionPairs over the result, then refresh the whole list. The
 * view holder calls back into the adapter for status text, colour resource and drawable per event
 * type, and asks isHeaderPosition whether to show a day header. All drawables are created once
 * when the adapter is built, and every row reuses the same instances.
 */
package uk.co.elnero.android.feature_sense_device.ui.feed.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import uk.co.elnero.android.core_data.asset.AssetsManager
import uk.co.elnero.android.core_data.backend.models.activity_feed.Event
import uk.co.elnero.android.feature_sense_device.R
import uk.co.elnero.android.feature_sense_device.databinding.SenseMotionEventItemBinding
import uk.co.elnero.android.feature_sense_device.models.SenseMotionEventsPairModel
import uk.co.elnero.android.feature_sense_device.ui.SenseDeviceViewModel
import uk.co.elnero.android.feature_sense_device.ui.feed.SenseDeviceFeedFragment

class SenseMotionResultsAdapter(viewModel: SenseDeviceViewModel, fragment: SenseDeviceFeedFragment) :
    BaseEventResultsAdapter<SenseMotionResultsAdapter.ResultViewHolder>(viewModel, fragment) {

    /**
     * The rows actually displayed: each entry holds a detected event, a cleared event, or both;
     * its size is the item count and adapter positions index straight into it.
     */
    private val motionData: MutableList<SenseMotionEventsPairModel> = mutableListOf()
    /**
     * Declared before the drawable properties because Kotlin runs property initialisers in
     * declaration order, and those properties call assetsManager while the adapter is constructed.
     */
    private val assetsManager: AssetsManager = viewModel.comp.assetsManager()

    init {
        // Observed with the fragment's view lifecycle, so updates stop once the view is destroyed.
        // The callback rebuilds from prependedItems and this.data rather than from the emitted
        // list, so prepended events are always paired ahead of the stored ones.
        viewModel.prependedEventItems.observe(fragment.viewLifecycleOwner, Observer { items ->
            motionData.clear()
            val allItems: MutableList<Event> = mutableListOf()
            allItems.addAll(prependedItems + this.data)
            motionData.addAll(prepareMotionPairs(allItems))
            notifyDataSetChanged()
        })
    }

    /**
     * The status icons below are built once; getStatusImage hands the same instance to every row
     * showing that event type.
     */
    private val motionDrawable =
            assetsManager.getDrawable(R.drawable.person_red)

    /**
     * Each map entry pairs a drawable resource with a colour resource, and null is used for the
     * background layers of the signal and battery icons.
     */
    private val stillDrawable = assetsManager.buildLayerDrawable(mapOf(
            R.drawable.circle_checked to R.color.colorSenseStatus
    ))
    private val offlineDrawable = assetsManager.getDrawable(R.drawable.settings_icon_wifi_offline)
    private val onlineDrawable = assetsManager.paintAsset(R.drawable.settings_icon_wifi_full, R.color.colorSenseStatus)
    private val signalLowDrawable = assetsManager.buildLayerDrawable(mapOf(
            R.drawable.wifi_background to null,
            R.drawable.settings_icon_wifi_low to R.color.colorSenseStatus
    ))
    private val signalOkDrawable = assetsManager.paintAsset(R.drawable.settings_icon_wifi_full, R.color.colorSenseStatus)
    private val batteryOkDrawable = assetsManager.paintAsset(R.drawable.settings_icon_battery_full, R.color.colorSenseStatus)
    private val batteryLowDrawable = assetsManager.buildLayerDrawable(mapOf(
            R.drawable.battery_background to null,
            R.drawable.settings_icon_battery_low to R.color.colorSenseStatus
    ))
    private val batteryCriticalDrawable =
            assetsManager.getDrawable(R.drawable.settings_icon_battery_critical)

    /**
     * Known event types map to localised strings, and any other type is shown as its raw type
     * text; a null type throws a NullPointerException through the !! operator.
     */
    fun getStatusText(item: Event, context: Context): String {
        return when (item.type) {
            "motion_sensor_motion" -> context.getString(R.string.feed_motion_detected)
            "motion_sensor_still" -> context.getString(R.string.feed_motion_cleared)
            "device_offline" -> context.getString(R.string.feed_device_offline)
            "device_online" -> context.getString(R.string.feed_device_online)
            "signal_low" -> context.getString(R.string.feed_device_signal_low_short)
            "signal_ok" -> context.getString(R.string.feed_device_signal_ok)
            "battery_critical" -> context.getString(R.string.feed_device_battery_critical)
            "battery_low" -> context.getString(R.string.feed_device_battery_low_short)
            "battery_ok" -> context.getString(R.string.feed_device_battery_ok)
            else -> item.type!!
        }
    }

    /**
     * Returns a colour resource id, not a resolved colour, so callers pass it through
     * ContextCompat.getColor; problem states use the red colour, recovery states the status
     * colour, and motion_sensor_motion falls through to the header text colour.
     */
    @ColorRes
    fun getStatusTextColor(item: Event): Int {
        return when (item.type) {
            "motion_sensor_still" -> R.color.header_text_color
            "device_offline" -> R.color.sense_red_color
            "device_online" -> R.color.colorSenseStatus
            "signal_low" -> R.color.sense_red_color
            "signal_ok" -> R.color.colorSenseStatus
            "battery_critical" -> R.color.sense_red_color
            "battery_low" -> R.color.sense_red_color
            "battery_ok" -> R.color.colorSenseStatus
            else -> R.color.header_text_color
        }
    }

    /**
     * Returns null for unrecognised types, which clears the row's image view when passed to
     * setImageDrawable.
     */
    fun getStatusImage(event: Event): Drawable? {
        return when (event.type) {
            "motion_sensor_motion" -> motionDrawable
            "motion_sensor_still" -> stillDrawable
            "device_offline" -> offlineDrawable
            "device_online" -> onlineDrawable
            "signal_low" -> signalLowDrawable
            "signal_ok" -> signalOkDrawable
            "battery_critical" -> batteryCriticalDrawable
            "battery_low" -> batteryLowDrawable
            "battery_ok" -> batteryOkDrawable
            else -> null
        }
    }

    // A header is shown when the pair's day differs from the previous pair's day
    override fun isHeaderPosition(position: Int): Boolean {
        // The first row always starts a section.
        if (position == 0) return true
        // A pair's date comes from its detected event, or from its cleared event when there is
        // none; if either date cannot be read, no header is shown.
        val currentDate = getEventRecordDate(motionData[position].detected ?: motionData[position].cleared)
                ?: return false
        val previousDate = getEventRecordDate(motionData[position - 1].detected ?: motionData[position - 1].cleared)
                ?: return false
        return headerCheckFormat.format(currentDate) != headerCheckFormat.format(previousDate)
    }

    override fun getItemCount(): Int = motionData.size

    /**
     * attachToRoot is false because RecyclerView attaches the row view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ResultViewHolder {
        val binding: SenseMotionEventItemBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.sense_motion_event_item,
                parent,
                false
        )
        return ResultViewHolder(binding, this)
    }

    override fun updateItems(events: List<Event>) {
        // The list is copied into data so the prependedEventItems observer can later rebuild the
        // pairs with fresh prepended items.
        this.data = ArrayList(events)
        motionData.clear()
        val allItems: MutableList<Event> = mutableListOf()
        allItems.addAll(prependedItems + events)
        motionData.addAll(prepareMotionPairs(allItems))
        notifyDataSetChanged()
    }

    /**
     * Sort motion events into pairs if they are applicable. The motion data is a list of events that happened to the
     * sense sensor. Events that have been received are either single, or they are assumed to be 2 stage, i.e.
     * detection and clear.
     * An example of the 2 stage event types is:
     * 1. motion_sensor_motion - motion_sensor_still
     * 2. device_offline - device_online
     * 3. signal_low - signal_ok
     */
    private fun prepareMotionPairs(items: List<Event>): ArrayList<SenseMotionEventsPairModel> {
        // A local list that shadows the motionData field; the caller copies its contents into the
        // field.
        val motionData: ArrayList<SenseMotionEventsPairModel> = ArrayList()
        for (item in items) {
            // Pairing only looks at the last row built so far, so the input order decides which
            // events merge. For example, [still 10:05, motion 10:00] gives (null, still) and then
            // motion fills detected, leaving one row. [motion 23:50, still 00:10 next day] stays
            // as two rows because the clear is not on the detection's day. Types not listed become
            // a row with only a detected event.
            when (item.type) {
                "motion_sensor_still" -> {
                    // A clear joins the last row only when that row has the matching detection, no
                    // clear yet, and the detection is earlier on the same day; otherwise it starts
                    // a row with an empty detected side.
                    if (motionData.isNotEmpty() && motionData.last().cleared == null && motionData.last().detected?.type == "motion_sensor_motion" && isDetectedBeforeClearedOnTheSameDay(motionData.last().detected, item)) {
                        motionData[motionData.lastIndex].cleared = item
                    } else {
                        motionData.add(SenseMotionEventsPairModel(null, item))
                    }
                }
                "motion_sensor_motion" -> {
                    // A detection fills the last row when that row holds only the matching clear;
                    // unlike the clear branches, no date check is made here.
                    if (motionData.isNotEmpty() && motionData.last().detected == null && motionData.last().cleared?.type == "motion_sensor_still") {
                        motionData[motionData.lastIndex].detected = item
                    } else {
                        motionData.add(SenseMotionEventsPairModel(item, null))
                    }
                }
                "device_online" -> {
                    if (motionData.isNotEmpty() && motionData.last().cleared == null && motionData.last().detected?.type == "device_offline" && isDetectedBeforeClearedOnTheSameDay(motionData.last().detected, item)) {
                        motionData[motionData.lastIndex].cleared = item
                    } else {
                        motionData.add(SenseMotionEventsPairModel(null, item))
                    }
                }
                "device_offline" -> {
                    if (motionData.isNotEmpty() && motionData.last().detected == null && motionData.last().cleared?.type == "device_online") {
                        motionData[motionData.lastIndex].detected = item
                    } else {
                        motionData.add(SenseMotionEventsPairModel(item, null))
                    }
                }
                "signal_ok" -> {
                    if (motionData.isNotEmpty() && motionData.last().cleared == null && motionData.last().detected?.type == "signal_low" && isDetectedBeforeClearedOnTheSameDay(motionData.last().detected, item)) {
                        motionData[motionData.lastIndex].cleared = item
                    } else {
                        motionData.add(SenseMotionEventsPairModel(null, item))
                    }
                }
                "signal_low" -> {
                    if (motionData.isNotEmpty() && motionData.last().detected == null && motionData.last().cleared?.type == "signal_ok") {
                        motionData[motionData.lastIndex].detected = item
                    } else {
                        motionData.add(SenseMotionEventsPairModel(item, null))
                    }
                }
                "battery_ok" -> {
                    // battery_ok can close a row opened by either battery_low or battery_critical.
                    if (motionData.isNotEmpty() && motionData.last().cleared == null && (motionData.last().detected?.type == "battery_low" || motionData.last().detected?.type == "battery_critical") && isDetectedBeforeClearedOnTheSameDay(motionData.last().detected, item)) {
                        motionData[motionData.lastIndex].cleared = item
                    } else {
                        motionData.add(SenseMotionEventsPairModel(null, item))
                    }
                }
                "battery_low" -> {
                    if (motionData.isNotEmpty() && motionData.last().detected == null && motionData.last().cleared?.type == "battery_ok") {
                        motionData[motionData.lastIndex].detected = item
                    } else {
                        motionData.add(SenseMotionEventsPairModel(item, null))
                    }
                }
                "battery_critical" -> {
                    // battery_critical pairs with a preceding lone battery_ok, like battery_low
                    // does.
                    if (motionData.isNotEmpty() && motionData.last().detected == null && motionData.last().cleared?.type == "battery_ok") {
                        motionData[motionData.lastIndex].detected = item
                    } else {
                        motionData.add(SenseMotionEventsPairModel(item, null))
                    }
                }
                else -> motionData.add(SenseMotionEventsPairModel(item, null))
            }
        }
        return motionData
    }

    /**
     * Returns true when either date cannot be read, so missing dates never block pairing. Equal
     * timestamps fail before() and stay unpaired.
     */
    private fun isDetectedBeforeClearedOnTheSameDay(detected: Event?, cleared: Event?): Boolean {
        val detectedDate = getEventRecordDate(detected) ?: return true
        val clearedDate = getEventRecordDate(cleared) ?: return true
        return detectedDate.before(clearedDate) && getEventRecordDay(detected) == getEventRecordDay(cleared)
    }

    override fun onBindViewHolder(holder: ResultViewHolder, position: Int) {
        val item = motionData[position]
        // looks up the stored events of the pair; the results are not used further
        if (item.detected != null) {
            // A null currentList yields -1, which skips the getItem call.
            val idx = currentList?.indexOfFirst { storedItem -> storedItem.id == item.detected!!.id }
                    ?: -1
            if (idx > -1) {
                getItem(idx)
            }
        }
        if (item.cleared != null) {
            val idx = currentList?.indexOfFirst { storedItem -> storedItem.id == item.cleared!!.id }
                    ?: -1
            if (idx > -1) {
                getItem(idx)
            }
        }
        // Binding uses motionData positions, not positions in currentList.
        holder.bind(position, item)
    }

    /**
     * Holds the adapter so bind can reach its lookup methods, its viewModel and its header logic.
     */
    class ResultViewHolder(
            private val binding: SenseMotionEventItemBinding,
            private val adapter: SenseMotionResultsAdapter
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int, item: SenseMotionEventsPairModel?) {
            // A null item returns early, leaving whatever a recycled holder showed before.
            if (item == null) return
            val isHeader = adapter.isHeaderPosition(position)
            binding.viewModel = adapter.viewModel
            binding.item = item
            // INVISIBLE keeps the empty side's space in the layout, while the header uses GONE so
            // rows without one take no extra height.
            binding.clDetected.visibility = if (item.detected != null) View.VISIBLE else View.INVISIBLE
            binding.clCleared.visibility = if (item.cleared != null) View.VISIBLE else View.INVISIBLE
            binding.tvHeader.visibility = if (isHeader) View.VISIBLE else View.GONE

            // tvCleared's context is used for both sides; it only serves string and colour lookup.
            item.detected?.let { detected ->
                binding.tvDetected.text = adapter.getStatusText(detected, binding.tvCleared.context)
                binding.tvDetected.setTextColor(
                        ContextCompat.getColor(
                                binding.tvCleared.context,
                                adapter.getStatusTextColor(detected)
                        )
                )
                binding.ivDetected.setImageDrawable(adapter.getStatusImage(detected))
            }
            item.cleared?.let { cleared ->
                binding.tvCleared.text = adapter.getStatusText(cleared, binding.tvCleared.context)
                binding.tvCleared.setTextColor(
                        ContextCompat.getColor(
                                binding.tvCleared.context,
                                adapter.getStatusTextColor(cleared)
                        )
                )
                binding.ivCleared.setImageDrawable(adapter.getStatusImage(cleared))
            }
            // The header date follows the same detected-then-cleared choice as isHeaderPosition,
            // so the title matches the day that triggered the header.
            if (isHeader) {
                item.detected?.let {
                    binding.tvHeader.text = adapter.getSectionDateTitle(it)
                } ?: item.cleared?.let { binding.tvHeader.text = adapter.getSectionDateTitle(it) }
            }
            // Applies the pending data-binding changes immediately, so the recycled row shows this
            // item's values before it is drawn.
            binding.executePendingBindings()
        }
    }
}
