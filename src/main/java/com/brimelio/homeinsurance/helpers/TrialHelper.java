/*
 * Reads two trial auto-enrollment feature flags from the data container, and counts the whole days
 * left until a given arming time.
 */
package com.brimelio.homeinsurance.helpers;

import com.brimelio.homeinsurance.data.DataManager;

import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class TrialHelper {

    public static Boolean isAutoEnrollTrial(DataManager data) {
        return data.getDataContainer().isFeatureEnable("auto_enroll_boost_trial");
    }

    public static Boolean isAutoEnrollBoostActive(DataManager data) {
        return data.getDataContainer().isFeatureEnable("auto_enroll_boost_active");
    }

    public static int daysToFinishTrial(String armingTime) {
        if(armingTime != null && !armingTime.isEmpty()) {
            Date d1 = DateHelper.dateArmingTime(armingTime);
            Date d2 = Calendar.getInstance().getTime(); //now date

            // diff is the arming time minus now. TimeUnit.convert truncates toward zero, so 36
            // hours ahead gives 1, plus 1 makes 2. 36 hours past gives -1. Null or empty input
            // returns 0.
            long diff = d1.getTime() - d2.getTime();
            long s = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
            return (int) ((diff > 0) ? (s + 1) : s);
        }
        return 0;
    }
}
