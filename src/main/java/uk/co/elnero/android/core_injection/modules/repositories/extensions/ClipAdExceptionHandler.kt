/*
 * When passed to launch, this handler sends any uncaught failure of that coroutine to the wrapped
 * RxJava 1 subscriber, so the Single waiting on it ends in error.
 */
package uk.co.elnero.android.core_injection.modules.repositories.extensions

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import rx.SingleSubscriber

class ClipAdExceptionHandler(private val emitter: SingleSubscriber<*>) : AbstractCoroutineContextElement(CoroutineExceptionHandler.Key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // The failure becomes the Single's final event and is not logged or rethrown here.
        emitter.onError(exception)
    }
}
