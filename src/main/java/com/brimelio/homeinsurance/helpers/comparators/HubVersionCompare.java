/*
 * Compares dot-separated numeric version strings, and checks whether a hub version reaches the
 * network settings threshold.
 */
package com.brimelio.homeinsurance.helpers.comparators;

public class HubVersionCompare {

    public static int compareVersion(String version1, String version2) {
        String[] vals1 = version1.split("\\.");
        String[] vals2 = version2.split("\\.");
        // compare ordinal by ordinal; a missing ordinal counts as zero
        for (int i = 0; i < vals1.length || i < vals2.length; i++) {
            if (i < vals1.length && i < vals2.length) {
                // Example: "0.2.43" against "0.2.5" returns 1 at the third part, since 43 > 5, and
                // "1.0" equals "1". A non-numeric part makes parseInt throw NumberFormatException.
                if (Integer.parseInt(vals1[i]) < Integer.parseInt(vals2[i])) {
                    return -1;
                } else if (Integer.parseInt(vals1[i]) > Integer.parseInt(vals2[i])) {
                    return 1;
                }
            } else if (i < vals1.length) {
                if (Integer.parseInt(vals1[i]) != 0) {
                    return 1;
                }
            } else if (i < vals2.length) {
                if (Integer.parseInt(vals2[i]) != 0) {
                    return -1;
                }
            }
        }

        return 0;
    }

    public static boolean isNetworkSettingsSupported(String version1) {
        String version2 = "0.2.43";
        // A version equal to or newer than 0.2.43 counts as supported.
        if(compareVersion(version1, version2) >= 0) {
            return true;
        }
        return false;
    }
}
