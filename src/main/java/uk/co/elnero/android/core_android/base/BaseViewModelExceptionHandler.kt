/*
 * Coroutine context element that acts as an exception handler under the key it is given, passing
 * every exception to the owning model's baseExceptionHandler and ignoring the context.
 */
package uk.co.elnero.android.core_android.base

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class BaseViewModelExceptionHandler(
    key: CoroutineContext.Key<*>,
    private val model: BaseViewModel
) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        model.baseExceptionHandler(exception)
    }

}
