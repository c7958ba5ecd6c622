/*
 * Keeps one conflated broadcast channel per model type, each holding only its latest value for
 * subscribers. It also sends Parcelable models as broadcasts limited to this app's own package,
 * which PublisherReceiver decodes and pushes into the matching channel.
 */
package uk.co.elnero.android.core_injection.modules.publisher

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import uk.co.elnero.android.core_data.backend.models.IncidentState
import uk.co.elnero.android.core_data.backend.models.User
import uk.co.elnero.android.core_data.backend.models.activity_feed.Event
import uk.co.elnero.android.core_data.backend.models.thing.Thing
import uk.co.elnero.android.core_data.backend.models.thing.ThingState

class PublisherManager(private val context: Context) {
    /**
     * Conflated: a subscriber sees only the most recent value, and a send never suspends waiting
     * for slow readers.
     */
    val currentUserPublisher = ConflatedBroadcastChannel<User>()
    val thingPublisher = ConflatedBroadcastChannel<Thing>()
    val thingStatePublisher = ConflatedBroadcastChannel<ThingState>()
    val eventPublisher = ConflatedBroadcastChannel<Event>()
    val incidentStatePublisher = ConflatedBroadcastChannel<IncidentState>()

    /**
     * simpleClassName must equal a type name the receiver matches, such as "Thing", or the
     * broadcast is dropped.
     */
    fun send(simpleClassName: String, parcelable: Parcelable) {
        val intent = Intent()
        intent.`package` = context.packageName
        intent.putExtra("type", simpleClassName)
        intent.putExtra("data", parcelable)
        intent.action = "PublisherAction"
        context.sendBroadcast(intent)
    }
}
