/*
 * Single no-argument callback that lets an error step continue.
 */
package com.brimelio.homeinsurance.adapters.callbacks;

public interface FlowManagerErrorStepCallback {
    void proceed();
}
