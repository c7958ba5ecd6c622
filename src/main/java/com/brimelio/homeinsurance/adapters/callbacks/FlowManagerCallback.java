/*
 * Callback pair for the next and back buttons of a stepped flow.
 */
package com.brimelio.homeinsurance.adapters.callbacks;

public interface FlowManagerCallback {
    void onNextClick();
    void onBackClick();
}
