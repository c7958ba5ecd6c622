/*
 * Delivers any exception left uncaught in a coroutine carrying this element to the wrapped RxJava
 * 1 Subscriber's onError.
 */
package uk.co.elnero.android.core_injection.modules.repositories.extensions

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import rx.Subscriber
import uk.co.elnero.android.core_data.backend.models.User

class UserErrorHandler(key: CoroutineContext.Key<*>, private val emitter: Subscriber<in User>) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        emitter.onError(exception)
    }
}
