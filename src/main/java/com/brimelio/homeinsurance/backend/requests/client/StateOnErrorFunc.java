/*
 * Func1 that turns an error into a fixed result: it passes the captured APIMultiRequestState and
 * the Throwable to ApiClient._lambda$null$3, then returns that captured state whatever the error
 * was.
 */
package com.brimelio.homeinsurance.backend.requests.client;

import rx.functions.Func1;

import uk.co.elnero.android.core_data.backend.APIMultiRequestState;

public final class StateOnErrorFunc implements Func1 {
  public final APIMultiRequestState state;

  public StateOnErrorFunc(APIMultiRequestState state) {
    this.state = state;
  }

  @Override
  public final Object call(Object throwable) {
    ApiClient._lambda$null$3(this.state, (Throwable) throwable);
    return state;
  }
}
