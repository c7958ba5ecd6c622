/*
 * One no-argument notification that a setup flow has finished.
 */
package com.brimelio.homeinsurance.callbacks;

public interface SetupCompleteCallback {
    void onSetupComplete();
}
