/*
 * Converts between the backend's date strings, Date values and display text. Parsing usually goes
 * through parserAllDateFormats, which picks a SimpleDateFormat pattern by looking at the string.
 * The pattern-specific parsers fall back to dateFromStringISO8601, which returns the current time
 * when nothing matches, so callers get a Date instead of a ParseException. The display methods
 * read day, month, year, hour and minute from a Calendar in the device's default zone and fill
 * localized string resources. Each call builds its own formatter, so no formatter state is shared
 * between calls.
 */
package com.brimelio.homeinsurance.helpers;

import android.content.Context;
import android.content.res.Resources;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.text.DateFormat;
import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import uk.co.elnero.android.core_tenant.FlavorsUtils;
import uk.co.elnero.retail.android.R;

public class DateHelper {

    public static String formatDateStringDMY(Date date) {
        // Uses the default locale and zone, so 2 March 2019 becomes 02/03/2019.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        String dateString = sdf.format(date);
        return dateString;
    }

    /**
     * 2019_03_02_07_11_10
     */
    public static String formatDateString(String dateIn){
        // The input must match the literal-Z form exactly, for example 2019-03-02T07:11:10Z; the Z
        // is quoted, so it is matched as text and the time is read in the default zone rather than
        // UTC.
        SimpleDateFormat inFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'",
                Locale.UK);
        SimpleDateFormat outFormat = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss",
                Locale.UK);

        // Stays empty when parsing fails, so callers get "" instead of an exception.
        String output = "";

        try {
            Date armingTime = inFormat.parse(dateIn);
            output = outFormat.format(armingTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return output;
    }

    public static Date dateFromStringISO8601(String dateString){
        Date armingTime;
        // XXX reads an ISO 8601 offset such as "+00:00" on every runtime (Z reads it only on Android's).
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.UK);
        // Normalizes the offset before parsing. A string of 20 characters or fewer, such as
        // 2019-03-02T07:11:10Z, has its Z turned into +00:00. One of 21 or 22 characters, such as
        // 2019-03-02T07:11:10+01, gets ":00" appended. Longer strings ending in +01:00 (25
        // characters) are parsed unchanged. Callers must not pass null, because length() would
        // throw.
        if (dateString.length() <= 20){
            dateString = dateString.replace("Z", "+00:00");
        } else if (dateString.length() <= 22){
            dateString += ":00";
        }
        try {
            armingTime = formatter.parse(dateString);
        } catch (ParseException | IllegalArgumentException e) {
            // An unrecognized string yields the current moment, so callers see a bad value as
            // "now" rather than as a failure.
            armingTime = new Date();//TODO determine what should happen if the date isn't recognized
        }
        return armingTime;
    }

    /**
     * parse Alert arming dates with Z format
     */
    public static Date dateArmingTime(String dateString){
        // Z reads RFC 822 offsets such as +0100 in 2019-03-02T07:11:10+0100; strings this pattern
        // cannot read go to the ISO 8601 fallback.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.UK);

        Date armingTime;
        try {
            armingTime = formatter.parse(dateString);
        } catch (ParseException e) {//TODO investigate this error path
            armingTime = dateFromStringISO8601(dateString);
        }
        return armingTime;
    }

    /**
     * parse Alert arming dates with Z format
     */
    public static Date dateArmingTimeNoT(String dateString){
        // Same as dateArmingTime but with a space in place of the T, e.g. 2019-03-02
        // 07:11:10+0100.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ssZ", Locale.UK);

        Date armingTime;
        try {
            armingTime = formatter.parse(dateString);
        } catch (ParseException e) {//TODO investigate this error path
            armingTime = dateFromStringISO8601(dateString);
        }
        return armingTime;
    }

    /**
     * parse dates ending with a literal Z as GMT
     */
    public static Date dateArmingTimeZFormat(String dateString){
        // The quoted Z is literal text, and setting GMT makes the fields read as UTC, so
        // 2019-03-02T07:11:10Z is 07:11:10 UTC.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        formatter.setTimeZone(TimeZone.getTimeZone("GMT"));

        Date armingTime;
        try {
            armingTime = formatter.parse(dateString);
        } catch (ParseException e) {//TODO investigate this error path
            armingTime = dateFromStringISO8601(dateString);
        }
        return armingTime;
    }

    public static Date parseUTCDate(String dateString) {
        // The z field reads the trailing zone name, as in 2019-03-02 07:11:10 UTC.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss z", Locale.UK);
        formatter.setTimeZone(TimeZone.getTimeZone("GMT"));
        Date date;
        try {
            date = formatter.parse(dateString);
        } catch (ParseException e) {
            date = dateFromStringISO8601(dateString);
        }
        return date;
    }



    public static Date parserAllDateFormats(String dateString) {
        Date date;
        // Null maps to the current time, matching what the parsers return on failure.
        if(dateString == null) {
            date = new Date();
        } else {
            // Order matters. Z strings go first. UTC strings also contain a space, as in
            // 2019-03-02 07:11:10 UTC, so they must be caught before the space test sends them to
            // the no-T parser. Strings with none of these go to the T-with-offset parser.
            if (dateString.contains("Z")) {
                date = dateArmingTimeZFormat(dateString);
            } else if (dateString.contains("UTC")) {
                date = parseUTCDate(dateString);
            } else if (dateString.contains(" ")) {
                date = dateArmingTimeNoT(dateString);
            } else {
                date = dateArmingTime(dateString);
            }
        }
        return date;
    }

    /**
     * Parse a date string to a java.util.Date object in the default time zone
     * Time is set to 0:00:00 and only year, month and day are kept
     * @param dateString in format "yyyy-mm-dd"
     */
    public static Date parseDateDaysOnly(String dateString){

        // Parsed in the default zone, so 2019-03-02 becomes local midnight; null or unparseable
        // input gives the current moment, time of day included.
        if(dateString != null){
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.UK);
            Date date;
            try {
                date = formatter.parse(dateString);
            } catch (ParseException e) {
                date = new Date();
            }
            return date;
        } else {
            return new Date();
        }
    }

    public static String expiresToDateAsString(Context context, String strDate, long currentDate) {
        String strExpriesDate = "";
        if(strDate != null){ //TODO this can cause unintended results since it returns an empty string
            // Going through parseDateDaysOnly means expiry is measured from local midnight of that
            // day.
            Date expiresDate = parseDateDaysOnly(strDate);
            strExpriesDate = expiresToDateAsString(context,expiresDate.getTime(), currentDate);
        }
        return strExpriesDate;
    }

    public static String expiresToDateAsString(Context context, long futureDateMs, long currentDateMs) {

        // A positive diff means the date has passed.
        long diff = currentDateMs - futureDateMs;
        boolean dateInFuture = diff < 0;

        // The division happens before abs and truncates, so partial days are dropped; for example,
        // 36 hours gives 1 day.
        int day = (int)Math.abs(diff / (24 * 60 * 60 * 1000));

        String expiredIn;

        // Buckets by whole days. 0 or 1 day reads as 1 day, and 2–6 as that many days. 7–13 (day/7
        // is 1) reads as 1 week, and 14–27 as day/7 weeks. 28–60 reads as 1 month, and beyond that
        // as day/30 months. For example, 20 days shows 2 weeks, 45 shows 1 month and 90 shows 3
        // months.
        if(day <= 1) expiredIn = String.format(context.getString(R.string.insurance_list_status_expires_day), 1);
        else if(day <= 6) expiredIn = String.format(context.getString(R.string.insurance_list_status_expires_days), day);
        else if(day/7 <= 1) expiredIn = String.format(context.getString(R.string.insurance_list_status_expires_week), 1);
        else if(day/7 <= 3) expiredIn = String.format(context.getString(R.string.insurance_list_status_expires_weeks), (day/7));
        else if(day <= 60) expiredIn = String.format(context.getString(R.string.insurance_list_status_expires_month), 1);
        else expiredIn = String.format(context.getString(R.string.insurance_list_status_expires_months), (day/30));

        // The bucket text is wrapped in the "expires in" or "expired ago" resource by sign; a diff
        // of exactly 0 counts as expired.
        String result = String.format((dateInFuture ? context.getString(R.string.insurance_list_status_expires_in_x) : context.getString(R.string.insurance_list_status_expired_x_ago)), expiredIn);

        return result;
    }







    public static String prepareDateText(Context context, String dateString, int formatType){
        String date = "";
        if (dateString != null && dateString.length() > 0) {
            Calendar calendar = Calendar.getInstance();
            Date dateToPrepare = null;
            // Type 4 is date only, so it is parsed as a plain day; every other type goes through
            // the general parser.
            if (formatType == 4) {
                dateToPrepare = parseDateDaysOnly(dateString);
            } else {
                dateToPrepare = parserAllDateFormats(dateString);
            }
            // Calendar.getInstance uses the default zone, so the fields below are local time even
            // for strings parsed as UTC.
            calendar.setTimeInMillis(dateToPrepare.getTime());

            String hour = "";
            String minute = "";

            // Zero-pads to two digits, e.g. 7 becomes "07".
            if (calendar.get(Calendar.HOUR_OF_DAY) < 10) {
                hour = String.valueOf("0" + calendar.get(Calendar.HOUR_OF_DAY));
            } else {
                hour = String.valueOf(calendar.get(Calendar.HOUR_OF_DAY));
            }

            if (calendar.get(Calendar.MINUTE) < 10) {
                minute = String.valueOf("0" + calendar.get(Calendar.MINUTE));
            } else {
                minute = String.valueOf(calendar.get(Calendar.MINUTE));
            }

            // Type 1 is time only, 3 is date then time, 4 is date only, and any other value is
            // time then date.
            if (formatType == 1) {
                date = String.format(context.getString(R.string.incident_list_date_format_time_only), hour, minute);
            } else {
                String day = calendar.get(Calendar.DAY_OF_MONTH) < 10 ? "0" + calendar.get(Calendar.DAY_OF_MONTH) : String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
                // Calendar months start at 0, hence the +1 before padding.
                String month = calendar.get(Calendar.MONTH) + 1 < 10 ? "0" + (calendar.get(Calendar.MONTH) + 1) : String.valueOf((calendar.get(Calendar.MONTH) + 1));
                String year = String.valueOf(calendar.get(Calendar.YEAR));
                if (formatType == 3) {
                    date = String.format(context.getString(R.string.incident_list_date_format), day, month, year, hour, minute);
                } else if (formatType == 4) {
                    date = String.format(context.getString(R.string.insurance_details_date_format), day, month, year);
                } else {
                    date = String.format(context.getString(R.string.incident_list_date_format_time_first), hour, minute, day, month, year);
                }
            }
        }
        return date;

    }

    public static String prepareDateForIncidentsHeaders(String stringDate, Resources resources){
        Calendar calendar = Calendar.getInstance();
        // A null string gives the current date through the parser fallback.
        Date dateToPrepare = parserAllDateFormats(stringDate);
        calendar.setTimeInMillis(dateToPrepare.getTime());
        return prepareDateForIncidentsHeaders(calendar, resources);
    }

    public static String prepareDateForIncidentsHeaders(Calendar calendar, Resources resources){

        // Month names come from Dutch symbols for one app flavour and from English otherwise,
        // whatever the device locale is.
        DateFormatSymbols symbols = FlavorsUtils.INSTANCE.isANWBAppVariant()? new DateFormatSymbols(new java.util.Locale("nl", "NL")) : new DateFormatSymbols(Locale.ENGLISH);

        String day = "";
        String month = "";
        String year = "";

        day = calendar.get(Calendar.DAY_OF_MONTH) < 10 ? "0" + calendar.get(Calendar.DAY_OF_MONTH) : String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
        // getMonths is indexed by the zero-based Calendar.MONTH, so January is index 0.
        month = symbols.getMonths()[calendar.get(Calendar.MONTH)];
        year = String.valueOf(calendar.get(Calendar.YEAR));

        String date = String.format(resources.getString(R.string.incident_log_header_start_date), day, month, year);

        return date;

    }

    public static String prepareTimeForArmingSlider(long milis){

        // Integer division truncates, so 125999 ms gives 125 s, shown as 02:05. Minutes are not
        // folded into hours, so 3600000 ms shows 60:00.
        long seconds = milis/1000;
        int minutes = (int) (seconds/60);
        int seconds2 = (int) (seconds%60);

        String timerText = "";
        String minutesText = "";
        if (minutes < 10) {
            minutesText = "0"+String.valueOf(minutes);
        } else {
            minutesText = String.valueOf(minutes);
        }
        String secondsText = "";
        if (seconds2 < 10) {
            secondsText = "0"+String.valueOf(seconds2);
        } else {
            secondsText = String.valueOf(seconds2);
        }

        timerText = minutesText + ":" + secondsText;

        return timerText;
    }

    public static String getLocalizedHourFormat(String hour) {
        // Only two app flavours switch to 12-hour text; the others get the input back unchanged.
        if (FlavorsUtils.INSTANCE.isHedgeAppVariant() || FlavorsUtils.INSTANCE.isNeosConnectAppVariant()) {
            return changeHourToUsFormat(extractHourIfNeeded(hour));
        } else {
            return hour;
        }
    }

    public static String getDateAndTimeFormat(String schedulerStartDate, String hour){
        String dateFormatted = "";
        SimpleDateFormat outFormatter = new SimpleDateFormat("MM/dd/yy", Locale.US);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss-HH:mm", Locale.US);
        try {
            Date date = (Date) formatter.parse(schedulerStartDate);
            // Produces text such as 03/02/19 at 14:30, with the hour localized; on parse failure
            // the result stays "".
            dateFormatted = outFormatter.format(date) + " at " + getLocalizedHourFormat(hour);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return dateFormatted;
    }

    private static String extractHourIfNeeded(String hour) {
        // Keeps the trimmed text after "at", so "Mon at 14:30" gives "14:30"; strings without "at"
        // pass unchanged.
        if (hour.contains("at"))
            return hour.split("at")[1].trim();
        else
            return hour;
    }

    private static String changeHourToUsFormat(String hour) {
        // Converts 24-hour input to 12-hour with the default locale's AM/PM marker, e.g. 14:30
        // becomes 02:30 PM in an English locale.
        DateFormat sdf = new SimpleDateFormat("HH:mm");
        DateFormat sdf2 = new SimpleDateFormat("hh:mm aa");
        Date dt;
        String time = "";
        try {
            dt = sdf.parse(hour);
        } catch (ParseException e) {
            e.printStackTrace();
            dt = null;
        }
        // If parsing failed, dt is null and format throws; the exception is recorded in
        // Crashlytics and "" is returned.
        try {
            time = sdf2.format(dt);
        } catch(Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        return time;
    }
}
