/*
 * Callback pair for the next and back actions of a hub set-up pager.
 */
package com.brimelio.homeinsurance.adapters.callbacks;

public interface HubSetUpPagerCallback {
    void onNextClick();
    void onBackClick();
}
