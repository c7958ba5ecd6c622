/*
 * Maps an integer from the page to the header's left-arrow state: 0 is NONE, 1 is BACK, and any
 * other value, such as 2 or -1, is CLOSE.
 */
package com.brimelio.homeinsurance.managers.device_install;

public enum EnumBackArrowState {
    NONE,
    BACK,
    CLOSE;

    public static EnumBackArrowState fromInteger(int x) {
        switch (x) {
            case 0:
                return NONE;
            case 1:
                return BACK;
        }
        return CLOSE;
    }
}
