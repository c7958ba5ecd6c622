/*
 * Single no-argument callback for a click on a camera connection error.
 */
package com.brimelio.homeinsurance.adapters.callbacks;

public interface CameraConnectionErrorClickCallback {
    void onClick();
}
