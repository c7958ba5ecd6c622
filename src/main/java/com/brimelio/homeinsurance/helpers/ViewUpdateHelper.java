/*
 * Sets the enabled or focusable flag on every view passed as varargs, so a caller can toggle a
 * group of controls with one call.
 */
package com.brimelio.homeinsurance.helpers;

import android.view.View;

public class ViewUpdateHelper {

    public static void updateEnableState(boolean state, View... views) {
        for(View v: views) {
            v.setEnabled(state);
        }
    }

    public static void updateFocusableState(boolean state, View... views) {
        for(View v: views) {
            v.setFocusable(state);
        }
    }
}
