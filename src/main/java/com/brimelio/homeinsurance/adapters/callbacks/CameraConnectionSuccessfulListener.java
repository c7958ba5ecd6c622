/*
 * Callback that receives the thing whose camera connection succeeded.
 */
package com.brimelio.homeinsurance.adapters.callbacks;

import uk.co.elnero.android.core_data.backend.models.thing.Thing;

public interface CameraConnectionSuccessfulListener {
    void onConnectionSuccessful(Thing thing);
}
