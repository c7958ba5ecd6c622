/*
 * Builds a new EventsDataSource each time the paging library asks for one, passing every source
 * the same home, thing, API client, scope, handler and channel.
 */
package uk.co.elnero.android.feature_sense_device.ui.feed.datasource

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import uk.co.elnero.android.core_data.backend.models.activity_feed.Event
import uk.co.elnero.android.core_data.repository.NeosApiClientInterface

internal class EventsDataSourceFactory(
    private val exceptionHandler: CoroutineExceptionHandler,
    private val homeId: String,
    private val thingId: String,
    private val apiService: NeosApiClientInterface?,
    private val scope: CoroutineScope,
    private val onDataReceived: ConflatedBroadcastChannel<ArrayList<Event>>
) : DataSource.Factory<String, Event>() {
    /**
     * Holds the most recently created source so observers can reach it.
     */
    val eventsDataSourceLiveData = MutableLiveData<EventsDataSource>()
    override fun create(): DataSource<String, Event> {
        val eventsDataSource = EventsDataSource(
            exceptionHandler,
            homeId,
            thingId,
            apiService,
            scope,
            onDataReceived
        )
        // postValue can be called from any thread. The value reaches observers later on the main
        // thread, after create has returned.
        eventsDataSourceLiveData.postValue(eventsDataSource)
        return eventsDataSource
    }
}
