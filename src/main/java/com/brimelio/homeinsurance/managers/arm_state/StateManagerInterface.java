package com.brimelio.homeinsurance.managers.arm_state;

import uk.co.elnero.android.core_data.backend.models.home.Home;

/**
 * Common contract for the alarm and occupied managers that feed the arming switch.
 */
public interface StateManagerInterface {

    void updateHome(Home home);

    void updateAlarmState(boolean isComingFromUserTouch);

    boolean isSliderOn();
}
