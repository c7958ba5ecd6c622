/*
 * Shows sense device events as RecyclerView rows, choosing an icon, colours, a short status and a
 * description from each event's type string. onCreateViewHolder inflates a row and gives the
 * holder the fragment, this adapter and the view model. onBindViewHolder finds the event in either
 * the prepended items or the data and passes it with its position to bind. bind runs the event
 * type through several when lookups, each with its own fallback for unknown types. Texts and
 * colours that need a Context are skipped while the fragment has none.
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
import uk.co.elnero.android.feature_sense_device.databinding.SenseLeakEventItemBinding
import uk.co.elnero.android.feature_sense_device.ui.SenseDeviceViewModel
import uk.co.elnero.android.feature_sense_device.ui.feed.SenseDeviceFeedFragment

/**
 * Feed adapter for leak-sensor events. It passes itself to each holder so bind can ask
 * isHeaderPosition, getSectionDateTitle and viewModel for the row being drawn.
 */
class SenseLeakResultsAdapter(viewModel: SenseDeviceViewModel, fragment: SenseDeviceFeedFragment):BaseEventResultsAdapter<SenseLeakResultsAdapter.ResultViewHolder>(viewModel, fragment) {

    /*
    * ViewHolder for a sense leak feed event. Binds the status icon, colours and texts of the event on bind method.
    */
    class ResultViewHolder (
        private val binding: SenseLeakEventItemBinding,
        private val fragment: SenseDeviceFeedFragment,
        private val adapter: SenseLeakResultsAdapter,
        private val viewModel: SenseDeviceViewModel)  : RecyclerView.ViewHolder(binding.root) {

        /**
         * The assets manager is read once per holder, and the drawables below are all built from
         * it while the holder is being constructed.
         */
        private val assetsManager: AssetsManager = viewModel.comp.assetsManager()

        /**
         * Every icon is prepared once, when the holder is created, so bind only chooses among
         * them. Each holder has its own set, which is reused each time the view is recycled.
         */
        private var leakClearedDrawable: Drawable? = assetsManager.paintAsset(R.drawable.leak_clear, R.color.colorSenseStatus)
        private var leakDetectedDrawable: Drawable? = assetsManager.getDrawable(R.drawable.leak)

        /**
         * mapOf keeps insertion order, so the layers are passed in the order written here. The
         * null entry is paired with no colour resource.
         */
        private var humidityOkDrawable: Drawable? = assetsManager.buildLayerDrawable(
            mapOf(
                R.drawable.humidity_good to R.color.colorSenseStatus,
                R.drawable.humidity_drop to null
            )
        )
        private var humidityHighDrawable: Drawable? = assetsManager.getDrawable(R.drawable.humidity_high)
        private var humidityLowDrawable: Drawable? = assetsManager.getDrawable(R.drawable.humidity_low)

        private var temperatureOkDrawable: Drawable? = assetsManager.paintAsset(R.drawable.success_tick, R.color.colorSenseStatus)
        private var temperatureHighDrawable: Drawable? = assetsManager.getDrawable(R.drawable.temp_hot)
        private var temperatureLowDrawable: Drawable? = assetsManager.getDrawable(R.drawable.temp_cold)

        private var offlineDrawable: Drawable? = assetsManager.getDrawable(R.drawable.settings_icon_wifi_offline)
        private var onlineDrawable: Drawable? = assetsManager.paintAsset(R.drawable.settings_icon_wifi_full,R.color.colorSenseStatus)

        private var signalLowDrawable: Drawable? = assetsManager.buildLayerDrawable(
            mapOf(
                R.drawable.wifi_background to null,
                R.drawable.settings_icon_wifi_low to R.color.colorSenseStatus
            )
        )

        private var signalOkDrawable: Drawable? = assetsManager.paintAsset(R.drawable.settings_icon_wifi_full, R.color.colorSenseStatus)

        private var batteryOkDrawable: Drawable? = assetsManager.paintAsset(R.drawable.settings_icon_battery_full, R.color.colorSenseStatus)
        private var batteryLowDrawable: Drawable? = assetsManager.buildLayerDrawable(
            mapOf(
                R.drawable.battery_background to null,
                R.drawable.settings_icon_battery_low to R.color.colorSenseStatus
            )
        )
        private var batteryCriticalDrawable: Drawable? = assetsManager.getDrawable(R.drawable.settings_icon_battery_critical)

        /**
         * A null item returns before any view is touched, so the row keeps whatever the holder
         * showed before.
         */
        fun bind(position: Int, item: Event?) {
            item?.let {event ->

                val itemSectionHeader = adapter.isHeaderPosition(position)

                binding.viewModel = adapter.viewModel
                binding.item = event

                val statusImageResource = getStatusImageResource(event)


                // The null branch clears the image. A recycled row with an unknown event type
                // therefore shows no icon instead of the previous event's icon.
                if(statusImageResource != null){
                    binding.ivStatus.setImageDrawable(statusImageResource)
                }else{
                    binding.ivStatus.setImageDrawable(null)
                }


                val colorResource = getColorResource(event)
                // getColorResource never returns null, because unknown types fall back to
                // transparent. The decorator and the summary colour are always reset when a
                // context exists.
                if(colorResource != null) {
                    // When the fragment is detached, context is null and the colour update is
                    // skipped.
                    fragment.context?.let {context ->
                        binding.vDecorator.setBackgroundColor(ContextCompat.getColor(context, colorResource))
                        binding.tvStatusSummary.setTextColor(ContextCompat.getColor(context, colorResource))
                    }
                }

                val leakStatus = getLeakStatus(event)
                if(leakStatus != null) {
                    fragment.context?.let {context ->
                        binding.tvStatusSummary.text = context.getString(leakStatus)
                    }
                }

                // Unknown types have no localized description, so the raw type string, for example
                // "door_open", is shown as is.
                fragment.context?.let {context ->
                    binding.tvStatus.text = getLeakDescription(context, event) ?: event.type

                }

                // getDescriptionColor also never returns null. Types outside its groups use the
                // header text colour, so a colour from an earlier bind is not carried over.
                val descriptionColor = getDescriptionColor(event)
                if(descriptionColor != null) {
                    fragment.context?.let {context ->
                        binding.tvStatus.setTextColor(ContextCompat.getColor(context, descriptionColor))
                    }
                }



                // Visibility is set on every bind, so a recycled row loses a header it showed at
                // another position. The title is computed only when the header is visible.
                binding.tvHeader.visibility = if (itemSectionHeader) View.VISIBLE else View.GONE

                if (itemSectionHeader) {
                    binding.tvHeader.text = adapter.getSectionDateTitle(event)

                }

                // Applies the new binding variables at once, so the row is up to date before
                // RecyclerView measures and draws it.
                binding.executePendingBindings()


            }
        }

        /**
         * Maps each of the sixteen known types to one of the drawables prepared above. Any other
         * type gets null, and bind then clears the icon.
         */
        private fun getStatusImageResource(event: Event): Drawable?{
            return when(event.type){
                "water_sensor_wet" -> leakDetectedDrawable
                "water_sensor_dry" -> leakClearedDrawable

                "humidity_high" -> humidityHighDrawable
                "humidity_low" -> humidityLowDrawable
                "humidity_ok" -> humidityOkDrawable

                "temperature_high" -> temperatureHighDrawable
                "temperature_low" -> temperatureLowDrawable
                "temperature_ok" -> temperatureOkDrawable

                "device_offline" -> offlineDrawable
                "device_online" -> onlineDrawable

                "signal_low" -> signalLowDrawable
                "signal_ok" -> signalOkDrawable

                "battery_ok" -> batteryOkDrawable
                "battery_low" -> batteryLowDrawable
                "battery_critical" -> batteryCriticalDrawable

                else -> null
            }
        }


        /**
         * Alert types are red, temperature_high is yellow, temperature_low is blue and the
         * ok/online/dry types use the status colour. For example, "battery_low" gives
         * sense_red_color. Anything else is transparent.
         */
        private fun getColorResource(event: Event): Int? {
            return when(event.type){
                "water_sensor_wet" ,
                "humidity_high" ,
                "humidity_low" ,
                "device_offline" ,
                "battery_low" ,
                "battery_critical"  ,
                "signal_low"         -> R.color.sense_red_color

                "temperature_high" ->R.color.sense_yellow_color

                "temperature_low" -> R.color.sense_blue_color

                "humidity_ok",
                "device_online"   ,
                "water_sensor_dry" ,
                "temperature_ok",
                "battery_ok"  ,
                "signal_ok"          -> R.color.colorSenseStatus

                else -> R.color.transparent
            }
        }


        /**
         * Gives the short summary string. Both signal_low and humidity_low map to feed_leak_low,
         * and the four *_ok types share feed_leak_ok. Unknown types return null, and bind then
         * leaves the summary text unchanged.
         */
        private fun getLeakStatus(event: Event): Int? {
            return when(event.type){
                "water_sensor_wet"         -> R.string.feed_leak_leak
                "humidity_high"     -> R.string.feed_leak_high
                "humidity_low"      -> R.string.feed_leak_low
                "temperature_high"  -> R.string.feed_leak_hot
                "temperature_low"   -> R.string.feed_leak_cold
                "device_offline"           -> R.string.feed_leak_offline
                "battery_low"       -> R.string.feed_device_battery_low_short
            "battery_critical"      -> R.string.feed_device_battery_critical
            "signal_low"            -> R.string.feed_leak_low

                "device_online"                -> R.string.feed_leak_online
                "water_sensor_dry"             -> R.string.feed_leak_clear

                "humidity_ok" ,
                "temperature_ok" ,
            "battery_ok" ,
                    "signal_ok"              -> R.string.feed_leak_ok

                else                                    -> null
            }
        }
        /**
         * Builds the long description. Only the humidity and temperature alerts insert a measured
         * value into a template; every other known type uses a fixed string.
         */
        private fun getLeakDescription(context: Context, event: Event): String? {

            return when(event.type){
                "water_sensor_wet"             -> context.getString(R.string.feed_leak_detected)
                "water_sensor_dry"             -> context.getString(R.string.feed_leak_cleared)
                "humidity_high"         -> {
                    // The value is cut to a whole number and given a percent sign. For example,
                    // 55.7 becomes 55 and then "55%". If maxValue is null, an empty string goes
                    // into the template.
                    val humidity = event.metadata.maxValue?.toDouble()?.toInt()?.toString()?.plus("%") ?: ""
                    val template = context.getString(R.string.feed_leak_humidity_above)
                    // String.format uses the default locale and puts the value into the template's
                    // placeholder.
                    String.format(template, humidity)
                }
                "humidity_ok"           -> context.getString(R.string.feed_leak_humidity_safe)
                "humidity_low"          -> {
                    // humidity_low reads minValue instead of maxValue. For example, 28.9 gives
                    // "28%".
                    val humidity = event.metadata.minValue?.toDouble()?.toInt()?.toString()?.plus("%") ?: ""
                    val template = context.getString(R.string.feed_leak_humidity_below)
                    String.format(template, humidity)
                }
                "temperature_high"      -> {
                    // The view model turns the raw maximum into the temperature text shown. A null
                    // maxValue gives an empty string.
                    val temperature = event.metadata.maxValue?.toDouble()?.let {
                        viewModel.getEventTemperature(it)
                    } ?: ""
                    val template = context.getString(R.string.feed_leak_temperature_above)
                    String.format(template, temperature)
                }
                "temperature_ok"        -> context.getString(R.string.feed_leak_temperature_safe)
                "temperature_low"       -> {
                    // Same as temperature_high, but based on minValue for the lower limit.
                    val temperature = event.metadata.minValue?.toDouble()?.let {
                        viewModel.getEventTemperature(it)
                    } ?: ""
                    val template = context.getString(R.string.feed_leak_temperature_below)
                    String.format(template, temperature)
                }
                "battery_low"         -> context.getString(R.string.feed_device_battery_low)
                "battery_critical"     -> context.getString(R.string.feed_device_battery_critical)
                "battery_ok"     -> context.getString(R.string.feed_device_battery_ok)
                "device_online"     -> context.getString(R.string.feed_device_online)
                "device_offline"     -> context.getString(R.string.feed_device_offline)
                "signal_low"     -> context.getString(R.string.feed_device_signal_low)
                "signal_ok"     -> context.getString(R.string.feed_device_signal_ok)

                else                                    -> null
            }
        }
        /**
         * Only the device, battery and signal types get a status or red description colour. Leak,
         * humidity and temperature events use the header text colour.
         */
        private fun getDescriptionColor(event: Event): Int? {
            return when(event.type){
                "device_online"  ,
            "battery_ok"            ,
                "signal_ok"            -> R.color.colorSenseStatus

                "device_offline" ,
            "battery_critical"  ,
            "battery_low"               ,
            "signal_low"               -> R.color.sense_red_color

                else                                    -> R.color.header_text_color
            }
        }
    }

    /**
     * attachToRoot is false because RecyclerView attaches the row view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ResultViewHolder {

        // Binding for a single leak event item
        val binding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.sense_leak_event_item, parent, false) as SenseLeakEventItemBinding

        // Returns result view holder for binding
        return ResultViewHolder(binding, fragment, this, viewModel)
    }

    /**
     * Positions below prependedItems.size read from prependedItems; the rest read from data
     * shifted by that size. For example, with 2 prepended items, position 5 reads data[3]. bind
     * receives the unshifted position, so header checks use the position in the full list.
     */
    override fun onBindViewHolder(holder: ResultViewHolder, position: Int) {

        val item = if (position < prependedItems.size) {
            prependedItems[position]
        } else {
            data[position - prependedItems.size]
        }

        val dataList = currentList
        val dataItemIndex = dataList?.indexOfFirst { it.id == item?.id }
        if(dataItemIndex!= null && dataItemIndex > -1) getItem(dataItemIndex)


        // Binds ResultViewHolder to the event item
        holder.bind(position, item)
    }
}
