/*
 * Routes broadcasts from PublisherManager.send back into that manager's channels. It reads the
 * "type" extra, matches it against a model's simple class name, reads the "data" Parcelable as
 * that type, and sends it on the matching channel. Intents with no type, an unmatched type or
 * missing data are ignored.
 */
package uk.co.elnero.android.core_injection.modules.publisher

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import uk.co.elnero.android.core_data.backend.models.IncidentState
import uk.co.elnero.android.core_data.backend.models.activity_feed.Event
import uk.co.elnero.android.core_data.backend.models.thing.Thing
import uk.co.elnero.android.core_data.backend.models.thing.ThingState

class PublisherReceiver(val publisherManager: PublisherManager): BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        intent.getStringExtra("type")?.let { type ->
            when(type) {
                // For example, send("Thing", thing) matches here, because Thing::class.simpleName
                // is "Thing".
                Thing::class.simpleName -> {
                    // runBlocking waits for the launched send, so onReceive returns only after the
                    // value is in the channel; conflated sends don't suspend, so the wait is
                    // brief.
                    intent.getParcelableExtra<Thing>("data")?.let { thing ->
                        runBlocking { launch { publisherManager.thingPublisher.send(thing) } }
                    }
                }
                ThingState::class.simpleName -> {
                    intent.getParcelableExtra<ThingState>("data")?.let { thingState ->
                        runBlocking { launch { publisherManager.thingStatePublisher.send(thingState) } }
                    }
                }
                Event::class.simpleName -> {
                    intent.getParcelableExtra<Event>("data")?.let { event ->
                        runBlocking {
                            launch { publisherManager.eventPublisher.send(event) }

                        }
                    }
                }
                IncidentState::class.simpleName -> {
                    intent.getParcelableExtra<IncidentState>("data")?.let { incidentState ->
                        runBlocking {
                            launch { publisherManager.incidentStatePublisher.send(incidentState) }

                        }
                    }
                }
            }
        }
    }
}
