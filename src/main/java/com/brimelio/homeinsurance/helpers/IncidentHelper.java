/*
 * Maps an incident type to its icon drawable, with a transparent drawable for null or unknown
 * types.
 */
package com.brimelio.homeinsurance.helpers;

import uk.co.elnero.retail.android.R;

public class IncidentHelper {

    public static int getIconForTypeWithMargin(String type) {
        int icon = R.drawable.md_transparent;
        if (type != null) {
            // Only "fire" ignores case; "flood" and "theft" must be lowercase.
            if ("fire".equalsIgnoreCase(type))
                icon = R.drawable.fire3x;
            else if ("flood".equals(type))
                icon = R.drawable.water3x;
            else if ("theft".equals(type))
                icon = R.drawable.intruder3x;

        }
        return icon;
    }
}
