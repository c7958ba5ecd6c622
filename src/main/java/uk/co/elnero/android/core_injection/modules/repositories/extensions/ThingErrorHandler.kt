/*
 * Bridges coroutine failures into RxJava 2: any exception left uncaught in a coroutine carrying
 * this element is delivered to the wrapped SingleObserver's onError.
 */
package uk.co.elnero.android.core_injection.modules.repositories.extensions

import io.reactivex.SingleObserver
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import uk.co.elnero.android.core_data.backend.models.thing.Thing

/**
 * The caller passes the key; CoroutineExceptionHandler.Key is the one under which coroutines look
 * up their handler.
 */
class ThingErrorHandler(key: CoroutineContext.Key<*>, private val emitter: SingleObserver<in Thing>) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        emitter.onError(exception)
    }
}
