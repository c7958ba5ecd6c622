/*
 * Three no-argument actions an adapter calls back into its host.
 */
package com.brimelio.homeinsurance.callbacks;

public interface AmfamInsuranceAdapterCallback {
    abstract void expandReadyHomeAssistSection();
    abstract void expandHomeMaintanceSection();
    abstract void openIntercom();
}
