/*
 * A context element under the exception-handler key, so a coroutine launched with it reports any
 * uncaught failure to the wrapped RxJava 1 single subscriber.
 */
package uk.co.elnero.android.core_injection.modules.repositories.extensions

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import rx.SingleSubscriber

class SupportWorkingHoursExceptionHandler(private val emitter: SingleSubscriber<*>) : AbstractCoroutineContextElement(CoroutineExceptionHandler.Key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // The Single ends with this error, and nothing here logs or rethrows it.
        emitter.onError(exception)
    }
}
