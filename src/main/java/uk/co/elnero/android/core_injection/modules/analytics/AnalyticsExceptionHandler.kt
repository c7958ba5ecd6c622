/*
 * Coroutine exception handler that only prints the stack trace of an uncaught coroutine failure. A
 * failing launch is logged this way instead of reaching the thread's default handler.
 */
package uk.co.elnero.android.core_injection.modules.analytics

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

class AnalyticsExceptionHandler(key: CoroutineContext.Key<*>) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.printStackTrace()
    }
}
