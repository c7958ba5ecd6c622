/*
 * Exposes a suspending user update as an RxJava 1 Observable that emits the updated user once,
 * then completes; failures reach the subscriber through UserErrorHandler.
 */
package uk.co.elnero.android.core_injection.modules.repositories.extensions

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import rx.Observable
import uk.co.elnero.android.core_data.backend.models.User
import uk.co.elnero.android.core_injection.modules.repositories.repositories.UserRepository

fun UserRepository.updateUser(user: User): Observable<User> {
    return Observable.unsafeCreate<User> { subscriber ->
        GlobalScope.launch(UserErrorHandler(CoroutineExceptionHandler.Key, subscriber)) {
            val user = updateUser(user)
            subscriber.onNext(user)
        }.invokeOnCompletion { cause -> if (cause == null) subscriber.onCompleted() }
    }
}
