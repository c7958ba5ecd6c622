/*
 * Waits at most time milliseconds; any failure, whether the timeout or the deferred's own
 * exception, is rethrown as a RuntimeException with the message Timeout.
 */
package uk.co.elnero.android.core_android.extension

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.withTimeout

suspend fun <T> CompletableDeferred<T>.awaitWithTimeout(time: Long): T? {
    val result = runCatching { withTimeout(time) { await() } }
    result.exceptionOrNull()?.let {
        throw RuntimeException("Timeout")
    }
    return result.getOrNull()
}
