/*
 * Exposes a suspending thing lookup as an RxJava 2 Single. A lazy GlobalScope coroutine fetches
 * and emits the thing, ThingErrorHandler routes failures to onError, and disposing cancels the
 * job.
 */
package uk.co.elnero.android.core_injection.modules.repositories.extensions

import io.reactivex.Single
import io.reactivex.disposables.Disposables
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import uk.co.elnero.android.core_data.backend.models.thing.Thing
import uk.co.elnero.android.core_injection.modules.repositories.repositories.ThingRepository

fun ThingRepository.getThingWithState(thingId: String): Single<Thing> {
    return Single.unsafeCreate<Thing> { emitter ->
        val job = GlobalScope.launch(ThingErrorHandler(CoroutineExceptionHandler.Key, emitter), CoroutineStart.LAZY) {
            val thing = getThingWithStateById(thingId)
            emitter.onSuccess(thing)
        }
        // The Disposable is handed over before start, so an early dispose still cancels the
        // pending lookup.
        emitter.onSubscribe(Disposables.fromAction { job.cancel() })
        job.start()
    }
}
