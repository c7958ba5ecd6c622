/*
 * Callback for taps on a camera item, with a flag to open live view, and on a subscription offer.
 */
package com.brimelio.homeinsurance.adapters.callbacks;

import uk.co.elnero.android.core_data.backend.models.thing.Thing;

public interface CameraAdapterCallback {
    void onItemClick(Thing thing, boolean launchLiveView);

    void onSubscriptionOfferClick();
}
