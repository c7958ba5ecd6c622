/*
 * Pages a thing's activity-feed events from the API for the paging library, loading forward only
 * and keyed by each event's recorded value. Each page is passed to the paging callback first and
 * then sent on a conflated channel, which keeps only the latest page. Exceptions in the launched
 * coroutines go to the supplied handler.
 */
package uk.co.elnero.android.feature_sense_device.ui.feed.datasource

import androidx.paging.ItemKeyedDataSource
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.launch
import uk.co.elnero.android.core_data.backend.models.activity_feed.Event
import uk.co.elnero.android.core_data.repository.NeosApiClientInterface

internal class EventsDataSource(
    private val exceptionHandler: CoroutineExceptionHandler,
    private val homeId: String,
    private val thingId: String,
    private val apiService: NeosApiClientInterface?,
    private val scope: CoroutineScope,
    private val onDataReceived: ConflatedBroadcastChannel<ArrayList<Event>>
) : ItemKeyedDataSource<String, Event>() {


    override fun loadInitial(params: LoadInitialParams<String>, callback: LoadInitialCallback<Event>) {
        scope.launch(exceptionHandler) {
            // If apiService is null, the response is null and nothing is delivered. The same holds
            // for an unsuccessful response or a null body, so in those cases the callback is never
            // called.
            val response = apiService?.getEventsForThing(homeId, thingId, params.requestedLoadSize)
            if (response != null && response.isSuccessful) {
                response.body()?.let {
                    callback.onResult(it)
                    onDataReceived.send(it)
                }
            }
        }
    }


    override fun loadAfter(params: LoadParams<String>, callback: LoadCallback<Event>) {
        scope.launch(exceptionHandler) {
            // params.key is the getKey value of the last loaded event, and it is passed to the API
            // along with the page size.
            val response = apiService?.getEventsForThing(homeId, thingId, params.requestedLoadSize, params.key)
            if (response != null && response.isSuccessful) {
                response.body()?.let {
                    callback.onResult(it)
                    onDataReceived.send(it)
                }
            }
        }
    }

    /**
     * The recorded field is the paging key, so it is what loadAfter receives as params.key.
     */
    override fun getKey(item: Event): String {
        return item.recorded
    }

    override fun loadBefore(params: LoadParams<String>, callback: LoadCallback<Event>) {
        // The feed only pages forward; nothing is loaded before the first item.
    }
}
