/*
 * Func1 that maps an error to the captured Thing: it passes the thing and the Throwable to
 * CameraApiClient._lambda$updateSmartCamThumbnailURL$1, then returns that same thing as the
 * result.
 */
package com.brimelio.homeinsurance.backend.requests.client;

import rx.functions.Func1;

import uk.co.elnero.android.core_data.backend.models.thing.Thing;

public final class ThumbnailOnErrorFunc implements Func1 {
   public final Thing thing;

   public ThumbnailOnErrorFunc(Thing thing) {
      this.thing = thing;
   }

   @Override
   public final Object call(Object throwable) {
      CameraApiClient._lambda$updateSmartCamThumbnailURL$1(this.thing, (Throwable) throwable);
      return thing;
   }
}
