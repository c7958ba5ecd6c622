/*
 * Adapts a paged feed of events into a single list grouped into day sections, for subclasses to
 * bind. Two view-model LiveData streams feed it, observed against the fragment's view lifecycle:
 * the main event list replaces data, and the prepended list is stored and then triggers a rebuild
 * with the current data. Every position refers to the list formed by prependedItems followed by
 * data. Each position's section role is found by comparing the item's recorded day with the day of
 * the item before it.
 */
package uk.co.elnero.android.feature_sense_device.ui.feed.adapter

import android.os.Build

import androidx.lifecycle.Observer
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.RecyclerView

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

import uk.co.elnero.android.core_android.extension.getEventSectionFormattedDate
import uk.co.elnero.android.core_android.extension.parseBackendDate
import uk.co.elnero.android.core_data.backend.models.activity_feed.Event
import uk.co.elnero.android.feature_sense_device.ui.SenseDeviceViewModel
import uk.co.elnero.android.feature_sense_device.ui.feed.SenseDeviceFeedFragment

abstract class BaseEventResultsAdapter<VH : RecyclerView.ViewHolder>(
    protected val viewModel: SenseDeviceViewModel,
    protected val fragment: SenseDeviceFeedFragment
) :
    PagedListAdapter<Event, VH>(EventDiffUtilCallBack()) {

    /**
     * Holds a private copy of the latest main events; a prepended event at index i is always shown
     * before any of these.
     */
    protected var data: List<Event> = ArrayList()
    protected var prependedItems: List<Event> = listOf()
    /**
     * Two timestamps share a section only when they format to the same eight-digit day key in the
     * device's default time zone.
     */
    protected val headerCheckFormat = SimpleDateFormat("yyyyMMdd", Locale.getDefault())

    init {
        // Fragment.getViewLifecycleOwner throws if the fragment's view does not exist, so this
        // adapter must be built after the view is created.
        viewModel.eventItems.observe(fragment.viewLifecycleOwner, Observer {
            updateItems(it)
        })

        viewModel.prependedEventItems.observe(fragment.viewLifecycleOwner, Observer {
            prependedItems = it
            // Re-running updateItems with the unchanged data forces a full redraw so the new
            // prepended rows and their headers appear.
            updateItems(data)
        })
    }

    /**
     * Position 0 always opens a section; later positions do when their day key differs from the
     * previous item's, such as an event just after midnight following one just before it.
     */
    protected open fun isHeaderPosition(position: Int): Boolean {
        return when {
            position == 0 -> {
                true
            }
            else -> {
                val itemList = ArrayList<Event>().apply {
                    addAll(prependedItems + data)
                }
                val firstElementDate = getEventRecordDate(itemList[position])
                val secondElementDate =
                    if (firstElementDate == null) null else getEventRecordDate(itemList[position - 1])
                // If either timestamp cannot be read, no new section is started here.
                if (firstElementDate == null || secondElementDate == null) false else headerCheckFormat.format(
                    firstElementDate
                ) != headerCheckFormat.format(secondElementDate)
            }
        }
    }

    /**
     * With itemCount 5, position 3 is last only if position 4 starts a section, and position 4 is
     * always last.
     */
    protected fun isLastPositionInSection(position: Int): Boolean {
        return when {
            itemCount > position + 1 -> {
                isHeaderPosition(position + 1)
            }
            else -> {
                true
            }
        }
    }

    /**
     * Returns the day of the month as a number, so the 9th gives 9, or null when the event is null
     * or any step fails.
     */
    protected fun getEventRecordDay(event: Event?): Long? {
        if (event == null) return null
        return try {
            val date = SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ssXXX",
                Locale.getDefault()
            ).let {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) it.parse(event.recorded) else event.recorded.parseBackendDate()
            }
            SimpleDateFormat("dd", Locale.getDefault()).format(date).toLong()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    protected fun getEventRecordDate(event: Event?): Date? {
        if (event?.recorded == null) return null
        // From API 24 the XXX pattern parses ISO offsets like +01:00 directly; older devices go
        // through parseBackendDate instead.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                SimpleDateFormat(
                    "yyyy-MM-dd'T'HH:mm:ssXXX",
                    Locale.getDefault()
                ).parse(event.recorded)
            } catch (e: ParseException) {
                null
            }
        } else event.recorded.parseBackendDate()
    }

    protected fun getSectionDateTitle(event: Event): String {
        val date = getEventRecordDate(event)
        // An unparseable timestamp yields an empty header rather than failing the bind.
        return if (date == null) "" else date.getEventSectionFormattedDate()
    }

    override fun getItemCount(): Int {
        // The size comes from the two local lists, not from the PagedList held by the base class.
        return prependedItems.size + data.size
    }

    open fun updateItems(events: List<Event>) {
        data = ArrayList<Event>().apply {
            addAll(events)
        }
        notifyDataSetChanged()
    }
}
