/*
 * Receives switch updates from a state manager: progress on or off, new switch params, countdown
 * ticks and errors.
 */
package com.brimelio.homeinsurance.managers.arm_state;

import com.brimelio.homeinsurance.ui.arming_switch.SwitchParams;

public interface AlarmStateChangeCallback {
    void onProgressBarChange(boolean isStateChanging);
    void onStateChange(SwitchParams sliderData);
    void onUpdateSliderTimer(long endTime, boolean isArming);
    void onError(int statusCode, String message);
}
