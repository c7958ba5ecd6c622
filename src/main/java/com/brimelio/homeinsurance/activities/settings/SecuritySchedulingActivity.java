/*
 * Lets the user turn scheduled arming of the current home on or off and pick an arm time and a
 * disarm time on hour and minute wheels, plus AM/PM wheels in US format. On start it fetches the
 * home's saved schedules. When the list arrives, the switch is checked if any exist and the wheels
 * move to the first schedule's times, or to the current time if there is none. The save button
 * adds a schedule when none was fetched, edits the first one otherwise, or deletes it when the
 * switch is off, and each successful request leaves the screen. Times are read as 24-hour "HH:mm"
 * text; in US format they are converted to 12-hour wheel values and back to 24-hour hours when
 * saving.
 */
package com.brimelio.homeinsurance.activities.settings;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.brimelio.homeinsurance.activities.BaseActivity;
import com.brimelio.homeinsurance.fragments.settings.SchedulingHelpFragment;
import com.brimelio.homeinsurance.models.ScheduledArmingConfigurationModel;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.super_rabbit.wheel_picker.WheelAdapter;
import com.super_rabbit.wheel_picker.WheelPicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import okhttp3.ResponseBody;

import retrofit2.Response;

import rx.Subscriber;

import uk.co.elnero.android.core_android.ui.OnSingleClickListener;
import uk.co.elnero.android.core_android.ui.materialdialog.DialogHelper;
import uk.co.elnero.retail.android.R;

public class SecuritySchedulingActivity extends BaseActivity {

    /**
     * Sent unchanged as the days argument of every add and edit request.
     */
    private static final String DAYS_TO_SCHEDULED = "1234567";
    @BindView(R.id.security_scheduling_switch_layout)
    LinearLayout switchLayout;
    @BindView(R.id.security_scheduling_switch)
    SwitchCompat securitySchedulingSwitch;
    @BindView(R.id.pickers_layout)
    LinearLayout pickersLayout;
    @BindView(R.id.arm_hours_number)
    WheelPicker armHours;
    @BindView(R.id.arm_minutes_number)
    WheelPicker armMinutes;
    @BindView(R.id.disarm_hours_number)
    WheelPicker disarmHours;
    @BindView(R.id.disarm_minutes_number)
    WheelPicker disarmMinutes;
    @BindView(R.id.blur_background)
    View blurBackground;
    @BindView(R.id.save_schedule_button)
    TextView saveScheduleButton;
    @BindView(R.id.scheduling_info_layout)
    RelativeLayout infoButton;
    @BindView(R.id.arm_am_pm_picker)
    WheelPicker armAmPmPicker;
    @BindView(R.id.disarm_am_pm_picker)
    WheelPicker disarmAmPmPicker;
    /**
     * Schedules fetched for the current home; null until the fetch succeeds. Only element 0 is
     * ever shown, edited or deleted, and a null or empty list makes saving add a new schedule.
     */
    private List<ScheduledArmingConfigurationModel> scheduledArmingConfigurationList;
    /**
     * Hour wheel bounds are 0-23 in 24-hour format and 1-12 in US format; minutes are 0-59 in
     * both.
     */
    private static final int MAX_HOURS_NUMBER = 23;
    private static final int MIN_HOURS_NUMBER = 0;
    private static final int MAX_HOURS_US_FORMAT = 12;
    private static final int MIN_HOURS_US_FORMAT = 1;
    private static final int MIN_MINUTES_NUMBER = 0;
    private static final int MAX_MINUTES_NUMBER = 59;
    /**
     * Wheel item count for the four hour and minute wheels; the AM/PM wheels use 1.
     */
    private static final int NUMBER_PICKER_COUNT = 5;

    @Override
    protected int getLayout() {
        return R.layout.activity_security_scheduling;
    }

    @Override
    protected int getFragmentContainerId() {
        return io.intercom.android.R.id.fragment_container;
    }

    @Override
    protected void onActivityReady(Bundle savedInstanceState) {
        // The fetch starts first, but its result arrives later. It then checks the switch and
        // positions the wheels through showWheelPickers, while the remaining calls set up
        // listeners and adapters straight away.
        getSchedulingConfigurations();
        initToolbar();
        initButtons();
        initSecuritySchedulingSwitch();
        initWheelPickers();
    }

    private void initButtons() {
        // Saving follows the switch state, not whether the wheel values changed; see
        // setScheduledArmingConfiguration.
        saveScheduleButton.setOnClickListener(view -> setScheduledArmingConfiguration());

        infoButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                openHelpFragment();
            }
        });
    }

    private void initToolbar() {
        setToolbarTitle(getString(R.string.settings_subscription_security_scheduling));
        updateActionBar();
    }

    private void updateActionBar() {
        // The toolbar field from the base activity may be null, in which case the navigation icon
        // gets no listener.
        Toolbar toolbar = this.toolbar;
        if (toolbar != null) {
            toolbar.setNavigationOnClickListener(v -> onBackPressed());
        }
    }

    private void initSecuritySchedulingSwitch() {
        // The whole row is clickable and flips the switch itself. Setting the switch from code
        // after the fetch does not go through this listener, so it never triggers a delete.
        switchLayout.setOnClickListener(v -> {
            securitySchedulingSwitch.setChecked(!securitySchedulingSwitch.isChecked());
            showWheelPickers();
            // Turning the switch off deletes the saved schedule at once, or just leaves the screen
            // if none is saved. Turning it on only uncovers the wheels; the schedule is stored
            // when save is pressed.
            saveSwitchState();
        });
    }

    private void saveSwitchState() {
        if (!securitySchedulingSwitch.isChecked()) {
            deleteScheduledConfiguration();
        }
    }

    private void showWheelPickers() {
        // The blur view covers the wheels while scheduling is off.
        blurBackground.setVisibility(securitySchedulingSwitch.isChecked() ? View.GONE : View.VISIBLE);

        // Reloads the wheels from the first saved schedule, so each toggle discards unsaved wheel
        // changes.
        if (scheduledArmingConfigurationList != null && !scheduledArmingConfigurationList.isEmpty()) {
            setCurrentTime(scheduledArmingConfigurationList.get(0));
        } else {

            setDefaultTimePickerPosition();
        }
    }

    private void initWheelPickers() {
        armHours.setWheelItemCount(NUMBER_PICKER_COUNT);
        armHours.setAdapter(new LeadingHoursZeroWheelAdapter());
        armMinutes.setWheelItemCount(NUMBER_PICKER_COUNT);
        armMinutes.setAdapter(new LeadingMinutesZeroWheelAdapter());
        disarmHours.setWheelItemCount(NUMBER_PICKER_COUNT);
        disarmHours.setAdapter(new LeadingHoursZeroWheelAdapter());
        disarmMinutes.setWheelItemCount(NUMBER_PICKER_COUNT);
        disarmMinutes.setAdapter(new LeadingMinutesZeroWheelAdapter());

        // The AM/PM wheels get adapters and are made visible only in US format; otherwise their
        // visibility is left untouched.
        if (tenantManager.shouldAppUseUsTimeFormat()) {
            armAmPmPicker.setWheelItemCount(1);
            armAmPmPicker.setAdapter(new UsTimeFormatWHeelAdapter());
            armAmPmPicker.setVisibility(View.VISIBLE);

            disarmAmPmPicker.setWheelItemCount(1);
            disarmAmPmPicker.setAdapter(new UsTimeFormatWHeelAdapter());
            disarmAmPmPicker.setVisibility(View.VISIBLE);
        }
    }

    private void setDefaultTimePickerPosition() {
        Calendar calendar = Calendar.getInstance();

        // With no saved schedule, both arm and disarm start at the current time. In US format the
        // hour is 1-12 (0 shows as 12) and the AM/PM wheel takes 1 for AM and 0 for PM.
        int hours = tenantManager.shouldAppUseUsTimeFormat() ? (calendar.get(Calendar.HOUR) == 0 ? 12 : calendar.get(Calendar.HOUR)) : calendar.get(Calendar.HOUR_OF_DAY);
        int amPmPosition = calendar.get(Calendar.AM_PM) == Calendar.AM ? 1 : 0;
        // Example: at 21:07 in US format, HOUR is 9 and AM_PM is PM, so both hour wheels go to 9,
        // both minute wheels to 7 and both AM/PM wheels to position 0 ("PM").
        setTimesTo(hours,
                calendar.get(Calendar.MINUTE),
                hours,
                calendar.get(Calendar.MINUTE),
                amPmPosition,
                amPmPosition);

    }

    /**
     * Example in US format: a start time of "14:05" is reformatted to "02:05:PM", giving hour 2,
     * minute 5 and AM/PM position 0. In 24-hour format "14:05" simply splits into hour 14 and
     * minute 5.
     */
    private void setCurrentTime(ScheduledArmingConfigurationModel scheduledArmingConfiguration) {

        String startTime = scheduledArmingConfiguration.getStartTime();
        int startHours = Integer.parseInt(tenantManager.shouldAppUseUsTimeFormat() ? splitTimeToHoursAndMinutesUsFormat(startTime)[0] : splitTimeToHoursAndMinutes(startTime)[0]);
        int startMinutes = Integer.parseInt(tenantManager.shouldAppUseUsTimeFormat() ? splitTimeToHoursAndMinutesUsFormat(startTime)[1] : splitTimeToHoursAndMinutes(startTime)[1]);

        String endTime = scheduledArmingConfiguration.getEndTime();
        int endHours = Integer.parseInt(tenantManager.shouldAppUseUsTimeFormat() ? splitTimeToHoursAndMinutesUsFormat(endTime)[0] : splitTimeToHoursAndMinutes(endTime)[0]);
        int endMinutes = Integer.parseInt(tenantManager.shouldAppUseUsTimeFormat() ? splitTimeToHoursAndMinutesUsFormat(endTime)[1] : splitTimeToHoursAndMinutes(endTime)[1]);

        // "am" maps to position 1 and any other marker to position 0, as the AM/PM wheel labels 0
        // as "PM" and 1 as "AM".
        int amPmStartPosition = !splitTimeToHoursAndMinutesUsFormat(startTime)[2].toLowerCase().equals("am") ? 0 : 1;
        int amPmEndPosition = !splitTimeToHoursAndMinutesUsFormat(endTime)[2].toLowerCase().equals("am") ? 0 : 1;

        // The AM/PM positions are computed in both formats, but setTimesTo only uses them in US
        // format.
        setTimesTo(startHours, startMinutes, endHours, endMinutes, amPmStartPosition, amPmEndPosition);
    }

    /**
     * Expects "HH:mm"; setCurrentTime parses the two parts as integers.
     */
    private String[] splitTimeToHoursAndMinutes(String time) {
        return time.split(":");
    }

    private String[] splitTimeToHoursAndMinutesUsFormat(String time) {
        // The 12-hour format uses Locale.US, so the "a" marker is "AM" or "PM" whatever the device
        // language, as on the AM/PM wheel.
        SimpleDateFormat timeFormat24 = new SimpleDateFormat("HH:mm");
        SimpleDateFormat timeFormat12 = new SimpleDateFormat("hh:mm:a", Locale.US);
        try {
            // Splitting "hh:mm:a" on ':' gives [hours, minutes, marker].
            return timeFormat12.format(timeFormat24.parse(time)).split(":");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // On a parse failure every part is "-1", so setCurrentTime gets hour and minute -1 and
        // AM/PM position 0.
        return new String[]{"-1","-1","-1"};
    }

    private void setTimesTo(int startHours, int startMinutes, int endHours, int endMinutes, int startAmPmPosition, int endAmPmPosition) {
        // Each wheel first jumps to a fixed position (hours 12, minutes 30) and then
        // smooth-scrolls to its target, so the animation starts from the same place each time.
        int hoursPosition = 12;
        int minutesPosition = 30;
        int amPmPosition = 30;

        armHours.scrollTo(hoursPosition);
        armHours.smoothScrollTo(startHours);
        armMinutes.scrollTo(minutesPosition);
        armMinutes.smoothScrollTo(startMinutes);
        disarmHours.scrollTo(hoursPosition);
        disarmHours.smoothScrollTo(endHours);
        disarmMinutes.scrollTo(minutesPosition);
        disarmMinutes.smoothScrollTo(endMinutes);

        // Only in US format do the AM/PM wheels have adapters, so only then are they moved.
        if (tenantManager.shouldAppUseUsTimeFormat()) {
            armAmPmPicker.scrollTo(amPmPosition);
            armAmPmPicker.smoothScrollTo(startAmPmPosition);
            disarmAmPmPicker.scrollTo(20);
            disarmAmPmPicker.smoothScrollTo(endAmPmPosition);
        }
    }

    private String getNumberFormat(String number) {
        // Pads a one-character string with a leading zero, so "7" becomes "07"; longer strings are
        // returned as given.
        return number.length() == 1 ? "0" + number : number;
    }

    private void getSchedulingConfigurations() {
        getProgressHelper().showProgress();

        // Requests the schedules of the home currently selected in the database manager. The
        // subscription is kept in subscriptions along with the save requests.
        subscriptions.add(apiClient.getScheduledArmingConfiguration(dataManager.getDataBaseManager().getCurrentHome().getId())
                .subscribe(new Subscriber<List<ScheduledArmingConfigurationModel>>() {
                               @Override
                               public void onCompleted() {
                               }

                               @Override
                               public void onError(Throwable e) {
                                   // On failure the error is reported and a general error dialog
                                   // is shown. The list stays null, so the switch and wheels are
                                   // not set from the server, and saving with the switch on would
                                   // add a new schedule.
                                   e.printStackTrace();
                                   FirebaseCrashlytics.getInstance().recordException(e);
                                   DialogHelper.showGeneralErrorMessage(SecuritySchedulingActivity.this);
                                   getProgressHelper().hideProgress();
                               }

                               @Override
                               public void onNext(List<ScheduledArmingConfigurationModel> configurations) {
                                   scheduledArmingConfigurationList = configurations;
                                   getProgressHelper().hideProgress();

                                   // A non-empty list means scheduling is on; an empty list leaves
                                   // the switch unchanged.
                                   if (!scheduledArmingConfigurationList.isEmpty()) {
                                       securitySchedulingSwitch.setChecked(true);
                                   }

                                   // Also runs for an empty list, which moves the wheels to the
                                   // current time.
                                   showWheelPickers();
                               }
                           }
                ));
    }

    /**
     * With the switch off, this deletes the schedule, or just leaves if nothing is saved. With it
     * on, it adds a schedule when nothing was fetched and otherwise edits the first schedule by
     * id.
     */
    private void setScheduledArmingConfiguration() {
        if (!securitySchedulingSwitch.isChecked()) {
            deleteScheduledConfiguration();
        } else {
            if (scheduledArmingConfigurationList == null || scheduledArmingConfigurationList.isEmpty()) {
                addScheduledConfiguration();
            } else {
                editScheduledConfiguration(scheduledArmingConfigurationList.get(0).getId());
            }
        }
    }

    private void addScheduledConfiguration() {
        getProgressHelper().showProgress();

        // getCurrentItem gives the wheels' displayed text, such as "03", "45" and "PM"; the AM/PM
        // text is ignored outside US format.
        String startTime = formatSchedulingTimeToSave(armHours.getCurrentItem(), armMinutes.getCurrentItem(), armAmPmPicker.getCurrentItem());
        String endTime = formatSchedulingTimeToSave(disarmHours.getCurrentItem(), disarmMinutes.getCurrentItem(), disarmAmPmPicker.getCurrentItem());

        // The put call creates a schedule from the two converted times.
        subscriptions.add(apiClient.putScheduledArmingConfiguration(dataManager.getDataBaseManager().getCurrentHome().getId(), startTime, endTime, DAYS_TO_SCHEDULED)
                .subscribe(new Subscriber<Response<ResponseBody>>() {
                               @Override
                               public void onCompleted() {
                               }

                               @Override
                               public void onError(Throwable e) {
                                   e.printStackTrace();
                                   FirebaseCrashlytics.getInstance().recordException(e);
                                   DialogHelper.showGeneralErrorMessage(SecuritySchedulingActivity.this);
                                   getProgressHelper().hideProgress();
                               }

                               @Override
                               public void onNext(Response<ResponseBody> response) {
                                   getProgressHelper().hideProgress();
                                   // Leaving the screen only follows a successful response (the
                                   // client turns any other HTTP status into an error). On error
                                   // the user stays here with a general error dialog.
                                   onBackPressed();
                               }
                           }
                ));
    }

    /**
     * Same steps as addScheduledConfiguration, but updates the schedule with the given id instead
     * of creating one.
     */
    private void editScheduledConfiguration(String id) {
        getProgressHelper().showProgress();

        String startTime = formatSchedulingTimeToSave(armHours.getCurrentItem(), armMinutes.getCurrentItem(), armAmPmPicker.getCurrentItem());
        String endTime = formatSchedulingTimeToSave(disarmHours.getCurrentItem(), disarmMinutes.getCurrentItem(), disarmAmPmPicker.getCurrentItem());

        subscriptions.add(
                apiClient.editScheduledArmingConfiguration(dataManager.getDataBaseManager().getCurrentHome().getId(), id, startTime, endTime, DAYS_TO_SCHEDULED)
                        .subscribe(new Subscriber<Response<ResponseBody>>() {
                                       @Override
                                       public void onCompleted() {
                                       }

                                       @Override
                                       public void onError(Throwable e) {
                                           e.printStackTrace();
                                           FirebaseCrashlytics.getInstance().recordException(e);
                                           DialogHelper.showGeneralErrorMessage(SecuritySchedulingActivity.this);
                                           getProgressHelper().hideProgress();
                                       }

                                       @Override
                                       public void onNext(Response<ResponseBody> response) {
                                           getProgressHelper().hideProgress();
                                           onBackPressed();
                                       }
                                   }
                        ));
    }

    private void deleteScheduledConfiguration() {
        // With nothing saved there is nothing to delete, so the screen closes without a request.
        // This also happens when the switch is turned off on a home with no schedule.
        if (scheduledArmingConfigurationList == null || scheduledArmingConfigurationList.isEmpty()) {
            onBackPressed();
            return;
        }
        getProgressHelper().showProgress();

        // Deletes only the first schedule in the list; on success the screen closes.
        subscriptions.add(apiClient.deleteScheduledArmingConfiguration(dataManager.getDataBaseManager().getCurrentHome().getId(), scheduledArmingConfigurationList.get(0).getId())
                .subscribe(new Subscriber<Response<ResponseBody>>() {
                               @Override
                               public void onCompleted() {
                               }

                               @Override
                               public void onError(Throwable e) {
                                   e.printStackTrace();
                                   FirebaseCrashlytics.getInstance().recordException(e);
                                   DialogHelper.showGeneralErrorMessage(SecuritySchedulingActivity.this);
                                   getProgressHelper().hideProgress();
                               }

                               @Override
                               public void onNext(Response<ResponseBody> response) {
                                   getProgressHelper().hideProgress();
                                   onBackPressed();
                               }
                           }
                ));
    }

    /**
     * Hour wheel covering 1-12 in US format and 0-23 otherwise, re-reading tenantManager on every
     * call. Values are two-digit zero-padded, so 7 shows as "07".
     */
    class LeadingHoursZeroWheelAdapter implements WheelAdapter {

        @Override
        public int getMaxIndex() {
            return tenantManager.shouldAppUseUsTimeFormat() ? MAX_HOURS_US_FORMAT : MAX_HOURS_NUMBER;
        }

        @Override
        public int getMinIndex() {
            return tenantManager.shouldAppUseUsTimeFormat() ? MIN_HOURS_US_FORMAT : MIN_HOURS_NUMBER;
        }

        @Override
        public String getValue(int i) {
            return String.format("%02d", i);
        }

        @Override
        public String getTextWithMaximumLength() {
            // Sample of the widest text the wheel has to fit.
            return "88";
        }

        /**
         * Returns 0 for any value.
         */
        public int getPosition(String value) {
            return 0;
        }
    }

    /**
     * Minute wheel over 0-59, zero-padded the same way as the hour wheel.
     */
    class LeadingMinutesZeroWheelAdapter implements WheelAdapter {

        @Override
        public int getMaxIndex() {
            return MAX_MINUTES_NUMBER;
        }

        @Override
        public int getMinIndex() {
            return MIN_MINUTES_NUMBER;
        }

        @Override
        public String getValue(int i) {
            return String.format("%02d", i);
        }

        @Override
        public String getTextWithMaximumLength() {
            return "88";
        }

        public int getPosition(String value) {
            return 0;
        }
    }

    /**
     * AM/PM wheel with two indexes: 0 is "PM" and 1 is "AM". These match the positions chosen in
     * setDefaultTimePickerPosition and setCurrentTime.
     */
    class UsTimeFormatWHeelAdapter implements WheelAdapter {

        @Override
        public int getMaxIndex() {
            return 1;
        }

        @Override
        public int getMinIndex() {
            return 0;
        }

        @Override
        public String getValue(int i) {
            return i == 0 ? "PM" : "AM";
        }

        @Override
        public String getTextWithMaximumLength() {
            return "PM";
        }

        public int getPosition(String value) {
            return 0;
        }
    }

    // In US format the 12-hour picker values are converted to 24-hour time before saving.
    private String formatSchedulingTimeToSave(String hours, String minutes, String amPmPosition) {
        // Examples: ("03", "45", "PM") gives hour 15 and ("12", "10", "PM") stays 12. ("12", "10",
        // "AM") gives 0, which getNumberFormat pads to "00". ("09", "00", "AM") becomes "9" here
        // and is padded back to "09".
        if (tenantManager.shouldAppUseUsTimeFormat()) {
            int hoursInt = Integer.parseInt(hours);

            if (hoursInt != 12 && amPmPosition.toLowerCase().equals("pm")) {
                hoursInt = hoursInt + 12;
            } else if (hoursInt == 12 && amPmPosition.toLowerCase().equals("am")) {
                hoursInt = 0;
            }

            hours = String.valueOf(hoursInt);
        }

        // The resource format string receives the two-digit hours and minutes as its two
        // arguments.
        return String.format(getResources().getString(R.string.scheduled_configuration_time_format), getNumberFormat(hours), getNumberFormat(minutes));
    }

    private void openHelpFragment() {
        // Shows the scheduling help fragment through the base activity's fragment replacement.
        replaceFragment(SchedulingHelpFragment.newInstance(), SchedulingHelpFragment.TAG, true);
    }
}
