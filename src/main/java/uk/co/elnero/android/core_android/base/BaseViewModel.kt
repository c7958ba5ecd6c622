/*
 * Base view model that turns coroutine failures into error states: exceptionHandler forwards each
 * exception it receives to baseExceptionHandler, which posts a matching UIState.Error to uiState
 * (which starts as Initialized) and prints the stack trace.
 */
package uk.co.elnero.android.core_android.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.CoroutineExceptionHandler
import uk.co.elnero.android.core_android.model.UIState
import uk.co.elnero.android.core_android.model.UIStateError

abstract class BaseViewModel : ViewModel() {

    var uiState = MutableLiveData<UIState>(UIState.Initialized)

    fun baseExceptionHandler(exception: Throwable) {
        when (exception) {
            is SocketTimeoutException -> uiState.postValue(UIState.Error(UIStateError.NoInternet))
            is UnknownHostException -> uiState.postValue(UIState.Error(UIStateError.ServerUnreachable))
            else -> when (exception.message) {
                "HTTP 422 " -> uiState.postValue(UIState.Error(UIStateError.EmailUsedError))
                else -> uiState.postValue(UIState.Error(UIStateError.UnknownError))
            }
        }
        exception.printStackTrace()
    }

    /**
     * Registered under the CoroutineExceptionHandler key, so coroutines given this context use it
     * as their handler.
     */
    val exceptionHandler: CoroutineExceptionHandler = BaseViewModelExceptionHandler(CoroutineExceptionHandler, this)
}
