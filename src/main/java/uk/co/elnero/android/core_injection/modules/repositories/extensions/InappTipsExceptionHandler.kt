/*
 * Passed to launch as a context element, this handler turns any uncaught failure of that coroutine
 * into the error result of an RxJava 1 Single.
 */
package uk.co.elnero.android.core_injection.modules.repositories.extensions

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import rx.SingleSubscriber

class InappTipsExceptionHandler(private val emitter: SingleSubscriber<*>) : AbstractCoroutineContextElement(CoroutineExceptionHandler.Key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // The subscriber gets the exception as its final event, and it is not rethrown here.
        emitter.onError(exception)
    }
}
