/*
 * Converts dp to pixels by multiplying by the screen density and rounding to the nearest whole
 * pixel, e.g. 10dp at density 2.75 is 27.5, returned as 28.
 */
package com.brimelio.homeinsurance.helpers;

import android.content.Context;

public class DimensionsHelper {

    /**
     * The dp length in whole pixels of this screen.
     */
    public static int convertDpToPixel(float dp, Context context) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
