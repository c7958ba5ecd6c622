/*
 * Backs a sensor-device screen. It keeps the current Thing and turns its state attributes into
 * status icons, temperature and humidity text, a paged event feed and in-app tips. initPagedList
 * builds the paged feed from the ids in currentHome and thing. initListeners subscribes to
 * publisher flows to keep thing current, to put live events at the front of the feed, and to add
 * each page the data source sends through onDataReceived. comp, thing and currentHome must be set
 * before initPagedList, and initPagedList must run before refreshData.
 */
package uk.co.elnero.android.feature_sense_device.ui

import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import uk.co.elnero.android.core_android.base.BaseViewModel
import uk.co.elnero.android.core_android.extension.celsiusToFahrenheit
import uk.co.elnero.android.core_android.extension.getEventSectionFormattedDate
import uk.co.elnero.android.core_android.extension.parseBackendDate
import uk.co.elnero.android.core_android.extension.round
import uk.co.elnero.android.core_android.model.UIState
import uk.co.elnero.android.core_data.backend.models.activity_feed.Event
import uk.co.elnero.android.core_data.backend.models.contentful.inapp_tips.TipModel
import uk.co.elnero.android.core_data.backend.models.home.Home
import uk.co.elnero.android.core_data.backend.models.thing.Thing
import uk.co.elnero.android.feature_sense_contact.di.SenseContactContentComponent
import uk.co.elnero.android.feature_sense_device.R
import uk.co.elnero.android.feature_sense_device.models.SettingsDialogModel
import uk.co.elnero.android.feature_sense_device.ui.feed.datasource.EventsDataSourceFactory

class SenseDeviceViewModel : BaseViewModel() {

    /**
     * getTipsSeenKey picks one of these keys by thing type, and the contact key is also its
     * fallback.
     */
    private val SENSE_FEED_MOTION_TIPS_SEEN_KEY = "senseFeedMotionTipsSeen"
    private val SENSE_FEED_WATER_TIPS_SEEN_KEY = "senseFeedWaterTipsSeen"
    private val SENSE_FEED_CONTACT_TIPS_SEEN_KEY = "senseFeedContactTipsSeen"

    /**
     * Most methods read comp, so it must be assigned before they are called, or the lateinit
     * access throws.
     */
    internal lateinit var comp: SenseContactContentComponent
    val thing = MutableLiveData<Thing>()

    //Visibilities
    val tempAndHumidityVisibility = MutableLiveData(View.INVISIBLE)
    val srlRefreshing = MutableLiveData(false)
    val pbVisibility = MutableLiveData(View.INVISIBLE)
    val noResultsVisibility = MutableLiveData(View.INVISIBLE)
    val rvVisibility = MutableLiveData(View.INVISIBLE)


    //UI data
    val batteryStatus = MutableLiveData<Drawable>()
    val connectionStatus = MutableLiveData<Drawable>()
    val offlineVisibility = MutableLiveData(View.INVISIBLE)
    val temperature = MutableLiveData("")
    val humidity = MutableLiveData("")

    //Events List
    lateinit var events: LiveData<PagedList<Event>>
    internal lateinit var sourceFactory: EventsDataSourceFactory
    /**
     * A conflated channel keeps only the latest list, so a new subscriber first gets the most
     * recent page. The same channel is given to the data source factory and read in initListeners.
     */
    val onDataReceived: ConflatedBroadcastChannel<ArrayList<Event>> = ConflatedBroadcastChannel()
    var previousState: UIState? = null

    val dialogData = MutableLiveData<SettingsDialogModel>()

    val currentHome = MutableLiveData<Home>() // Used for event source filtering
    val eventItems = MutableLiveData<List<Event>>(emptyList())
    /**
     * Holds live events from eventPublisher, newest first, kept apart from the paged eventItems.
     */
    val prependedEventItems = MutableLiveData<List<Event>>(emptyList())
    val tipData = MutableLiveData<List<TipModel>>(emptyList())

    val deviceSettings = "settings"

    /**
     * Used for both page size and initial load hint, so the first load asks for one page of 25,
     * like every later page.
     */
    private val pageSize = 25

    fun initPagedList() {

        // Icons are computed from thing as it is now and are not refreshed when thing changes
        // later.
        initStatusIcons()

        // The guard builds the factory and events only once. Later changes to thing or currentHome
        // never reach the factory, and missing ids are passed as empty strings.
        if (!::sourceFactory.isInitialized){

            sourceFactory =
                EventsDataSourceFactory(exceptionHandler,
                    currentHome.value?.id ?: "",
                    thing.value?.id ?: "",
                    comp.contentInterface(),
                    viewModelScope,
                    onDataReceived)


            // With placeholders off, the PagedList holds only items that have actually loaded.
            val config: PagedList.Config = PagedList.Config.Builder()
                .setPageSize(pageSize)
                .setInitialLoadSizeHint(pageSize)
                .setEnablePlaceholders(false)
                .build()

            val pagedListBuilder = LivePagedListBuilder(sourceFactory, config)

            // onZeroItemsLoaded runs when the initial load returns nothing. Only the three known
            // thing types send analytics, but every type sets NoResults.
            pagedListBuilder.setBoundaryCallback(object : PagedList.BoundaryCallback<Event>(){
                override fun onZeroItemsLoaded() {
                    super.onZeroItemsLoaded()

                    when (thing.value?.thingType) {
                        "neos.smartcam.contact" -> comp.analyticsManager().sendEvent("door_6_2_landing_alert2")
                        "neos.smartcam.motion" -> comp.analyticsManager().sendEvent("piv_6_1_landing_alert1")
                        "neos.smartcam.water" -> comp.analyticsManager().sendEvent("leak_6_5_alert_clear")
                    }

                    uiState.postValue(UIState.NoResults)
                }
            })

            events = pagedListBuilder.build()
        }
    }

    fun initStatusIcons() {
        connectionStatus.postValue(getConnectionStatusImage())
        batteryStatus.postValue(getBatteryStatusImage())
    }

    fun initListeners() {
        // Each filter reads thing.value when an item arrives. While thing is unset, only items
        // whose id is null would match.
        viewModelScope.launch {
            comp.publisherManager().thingPublisher.asFlow()
                .filter { it.id == thing.value?.id }
                .collect { thing.postValue(it) }
        }

        viewModelScope.launch {
            comp.publisherManager().thingStatePublisher.asFlow()
                .filter { it.thingId == thing.value?.id }
                .collect {
                    // Updates the state on the existing Thing object, then posts that same object
                    // again so observers are told.
                    thing.value?.let { safeThing ->
                        safeThing.thingState = it
                        thing.postValue(safeThing)
                    }
                }
        }

        viewModelScope.launch {
            comp.publisherManager().eventPublisher.asFlow()
                .filter { it.metadata.thingId == thing.value?.id }
                .collect { event ->
                    eventItems.value?.let { if (it.any { existing -> event.id == existing.id }) return@collect }
                    prependedEventItems.value?.let { current ->
                        val newList = ArrayList<Event>()
                        newList.addAll(current)
                        // Index 0 keeps newest first: with [B, A] present, a new C gives [C, B,
                        // A].
                        newList.add(0, event)
                        prependedEventItems.postValue(newList)
                        // An empty feed switches to showing results when its first live event
                        // arrives.
                        if (uiState.value == UIState.NoResults) uiState.postValue(UIState.OnResults)
                    }
                }
        }

        // Appends each page delivered by the data source to the loaded events
        viewModelScope.launch {
            // Each delivered page is added after the pages already loaded. For example, 25 loaded
            // events plus a page of 25 gives 50.
            onDataReceived.openSubscription().consumeEach { list ->
                uiState.postValue(UIState.OnResults)
                // If eventItems holds null, the page is dropped.
                eventItems.value?.let {
                    eventItems.postValue(it + list)
                }
            }
        }
    }

    /**
     * Asks the view to navigate to the "settings" route.
     */
    fun onSettingsSelected() = uiState.postValue(UIState.NavigateTo(deviceSettings))

    //Utils
    private fun getEventRecordDate(event: Event): Date? {
        var eventRecordDate : Date? = null
        // From API 24, SimpleDateFormat accepts the XXX offset pattern, which matches offsets such
        // as +01:00 or Z. A parse failure returns null. Older versions use parseBackendDate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val dateStringFormat = "yyyy-MM-dd'T'HH:mm:ssXXX"
            val sdf = SimpleDateFormat(dateStringFormat, Locale.getDefault())
            eventRecordDate = try {
                sdf.parse(event.recorded)
            } catch (e: ParseException) {
                null
            }
        } else {
            eventRecordDate = event.recorded.parseBackendDate()
        }
        return eventRecordDate
    }

    /**
     * Returns an empty string for a null event or a date that cannot be parsed. Otherwise it
     * formats the time as HH:mm with the tenant's formatter.
     */
    fun getEventTime(event: Event? = null): String {
        if (event == null) return ""
        val time = getEventRecordDate(event)
        return time?.let {
            comp.tenantManager().getTimeFormatter("HH:mm").format(time)
        } ?: ""
    }

    /**
     * Takes a Celsius reading. A unit of "F" converts it and adds °F. Any other unit rounds it and
     * adds ° and that unit text. No unit attribute, or no thing, returns the rounded number alone.
     */
    fun getEventTemperature(temperature: Double): String {
        thing.value?.let {
            val temperatureUnit =
                it.thingState.attributes.firstOrNull { attribute ->
                    attribute.id == "temperature_unit"
                }
            temperatureUnit?.let { temperatUnit ->
                return if (temperatUnit.value == "F")
                    "${celsiusToFahrenheit(temperature, 1)}°${temperatUnit.value}"
                else
                    "${round(temperature, 1)}°${temperatUnit.value}"
            }
            return "${round(temperature, 1)}"
        } ?: run {
            return "${round(temperature, 1)}"
        }
    }

    //Battery and connection status
    private fun getBatteryStatusImage(): Drawable? {
        val isDeviceOffline = isDeviceOffline()
        thing.value?.let {
            val batteryStatus =
                it.thingState.attributes.firstOrNull { attribute -> attribute.id == "battery" }
            batteryStatus?.let { status ->
                val resource = getBatteryResourceForStatus(if (isDeviceOffline) "offline" else status.value)
                return resource
            } ?: run {
                return comp.assetsManager().getDrawable(R.drawable.settings_icon_battery_offline)
            }
        } ?: run {
            return comp.assetsManager().getDrawable(R.drawable.settings_icon_battery_offline)
        }
    }


    /**
     * Known levels are tinted with colorAccent2. Null or unknown values fall back to the untinted
     * offline icon.
     */
    private fun getBatteryResourceForStatus(status: String?): Drawable? {

        return when (status) {
            "offline" -> comp.assetsManager().getDrawable(R.drawable.settings_icon_battery_offline)
            "middle" -> comp.assetsManager().paintAsset(R.drawable.settings_icon_battery_middle, R.color.colorAccent2)
            "ok" -> comp.assetsManager().paintAsset(R.drawable.settings_icon_battery_full, R.color.colorAccent2)
            "low" -> comp.assetsManager().paintAsset(R.drawable.settings_icon_battery_low, R.color.colorAccent2)
            "critical" -> comp.assetsManager().paintAsset(R.drawable.settings_icon_battery_critical, R.color.colorAccent2)
            else -> comp.assetsManager().getDrawable(R.drawable.settings_icon_battery_offline)
        }
    }

    /**
     * A device counts as offline only when it has an "online" attribute whose value is not "true".
     * A missing thing or attribute counts as online. For example, the value "false" returns true.
     */
    fun isDeviceOffline(): Boolean {
        thing.value?.let {
            val onlineStatus =
                    it.thingState.attributes.firstOrNull { attribute -> attribute.id == "online" }
            onlineStatus?.let { return it.value != "true" } ?: return false
        } ?: return false
    }

    /**
     * Works like the battery icon but reads the "signal" attribute. Offline replaces the signal
     * value.
     */
    private fun getConnectionStatusImage(): Drawable? {
        val isDeviceOffline = isDeviceOffline()
        thing.value?.let {
            val connectionStatus =
                    it.thingState.attributes.firstOrNull { attribute -> attribute.id == "signal" }
            connectionStatus?.let { status ->
                val resource = getSignalResourceForStatus(if (isDeviceOffline) "offline" else status.value)
                return resource
            } ?: run {
                return comp.assetsManager().getDrawable(R.drawable.settings_icon_wifi_offline)
            }
        } ?: run {
            return comp.assetsManager().getDrawable(R.drawable.settings_icon_wifi_offline)
        }
    }


    /**
     * "lost", "offline" and any unknown value all show the untinted offline icon.
     */
    private fun getSignalResourceForStatus(status: String?): Drawable? {

        return when (status) {
            "offline" -> comp.assetsManager().getDrawable(R.drawable.settings_icon_wifi_offline)
            "ok" -> comp.assetsManager().paintAsset(R.drawable.settings_icon_wifi_full, R.color.colorAccent2)
            "low" -> comp.assetsManager().paintAsset(R.drawable.settings_icon_wifi_low, R.color.colorAccent2)

            "lost" -> comp.assetsManager().getDrawable(R.drawable.settings_icon_wifi_offline)

            else -> comp.assetsManager().getDrawable(R.drawable.settings_icon_wifi_offline)
        }
    }

    /**
     * Returns the attribute's human-readable text, or "-" when the thing, the attribute or its
     * text is missing.
     */
    fun getThingHumidity(): String {
        thing.value?.let {
            val humidityAttribute =
                    it.thingState.attributes.firstOrNull { attribute -> attribute.id == "humidity" }
            humidityAttribute?.let { attribute -> return attribute.human ?: "-" }
                    ?: return "-"
        }
        return "-"
    }

    /**
     * Same lookup as humidity, using the "temperature" attribute.
     */
    fun getThingTemperature() : String {
        thing.value?.let {
            val temperatureAttribute =
                    it.thingState.attributes.firstOrNull { attribute -> attribute.id == "temperature" }
            temperatureAttribute?.let { attribute -> return attribute.human ?: "-" }
                    ?: return "-"
        }
        return "-"
    }
    fun showWifiStatusInfo() {
        val data = SettingsDialogModel(R.string.feed_page_offline_info_popup_title, R.string.feed_page_offline_info_popup_text, 0)
        // Uses setValue, not postValue, so this must be called on the main thread.
        dialogData.value = data
    }

    fun getNoResultsHeader(): String {
        // The header shows today's date, because there is no event to date it from.
        return Date().getEventSectionFormattedDate()
    }

    /**
     * Both lists are cleared and the current data source is invalidated. The factory then makes a
     * new source, and its pages are added again through onDataReceived. If no data source has been
     * created yet, nothing is invalidated.
     */
    fun refreshData() {
        uiState.postValue(UIState.Refreshing)
        eventItems.postValue(emptyList())
        prependedEventItems.postValue(emptyList())
        sourceFactory.eventsDataSourceLiveData.value?.invalidate()
    }

    fun getContenfulTipData() {

        // An unknown or missing thing type sends an empty type list to the content request.
        var allTypes = listOf<String>()

        when (thing.value?.thingType) {
            "neos.smartcam.contact" -> allTypes = listOf("contactSettingsTip")
            "neos.smartcam.motion" -> allTypes = listOf("motionSettingsTip")
            "neos.smartcam.water" -> allTypes = listOf("leakSettingsTip")
        }

        // Failures in the content request go to exceptionHandler, and tipData stays as it was.
        viewModelScope.launch(exceptionHandler) {
            val result = comp.contentRepository().getContentForInappTips("sensePackFeedTip", allTypes)
            tipData.postValue(result)
        }
    }

    /**
     * Maps the thing type to its tips-seen key, so each sensor type keeps its own seen flag.
     */
    fun getTipsSeenKey(): String {
        return when (thing.value?.thingType) {
            "neos.smartcam.contact" -> SENSE_FEED_CONTACT_TIPS_SEEN_KEY
            "neos.smartcam.motion" -> SENSE_FEED_MOTION_TIPS_SEEN_KEY
            "neos.smartcam.water" -> SENSE_FEED_WATER_TIPS_SEEN_KEY
            else -> SENSE_FEED_CONTACT_TIPS_SEEN_KEY
        }
    }
}
