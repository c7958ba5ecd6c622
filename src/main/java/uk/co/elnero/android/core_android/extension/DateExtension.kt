/*
 * Date helpers that create a new SimpleDateFormat on each call; day ordinals follow Dutch rules
 * when the default locale's language contains nl, and English rules otherwise.
 */
package uk.co.elnero.android.core_android.extension

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The suffix comes from the day number and is placed straight after the day that EEEE d prints, so
 * the 4th reads as the weekday, then 4th, then the month name.
 */
fun Date.getEventSectionFormattedDate(): String {
    val formatDayNumber = SimpleDateFormat("d", Locale.UK)
    val dayNumber = formatDayNumber.format(this)
    val suffix = dayNumber.getDaySuffix()
    val format = SimpleDateFormat("EEEE d", Locale.getDefault())
    val formatMonth = SimpleDateFormat("MMMM", Locale.getDefault())
    return "${format.format(this)}${suffix} ${formatMonth.format(this)}"
}

/**
 * An unparsable string makes parse throw ParseException rather than return null; only a null
 * result falls back to an empty string.
 */
fun String.getFormattedDate(inputFormat: String, outputFormat: String, locale: Locale): String {
    val dt = SimpleDateFormat(inputFormat, locale)
    val date: Date? = dt.parse(this)
    return date?.let {
        val format = SimpleDateFormat(outputFormat, locale)
        format.format(date)
    } ?: ""
}

fun String.getDaySuffix(): String {
    val number = Integer.parseInt(this)
    val suffix =
        if (Locale.getDefault().language.contains("nl")) {
            when (number) {
                1, 8 -> "ste"
                in 20..31 -> "ste"
                else -> "de"
            }
        } else {
            when (number) {
                // Checked before the last digit, so 12 gives th rather than nd, while 22 gives nd.
                11, 12, 13 -> "th"
                else -> when (number % 10) {
                    1 -> "st"
                    2 -> "nd"
                    3 -> "rd"
                    else -> "th"
                }
            }
        }
    return suffix
}

fun String.parseBackendDate(): Date {
    val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZZ", Locale.UK)
    // Completes the offset: a text of 20 characters or fewer has Z replaced by +00:00, one of 21
    // or 22 characters, ending in an hour offset such as +01, gets :00 appended, and longer text
    // is kept.
    val dateText =
        if (length <= 20) {
            replace("Z", "+00:00")
        } else {
            if (length <= 22) {
                plus(":00")
            } else {
                this
            }
        }

    // Any parse failure returns the current time, so a bad timestamp reads as now.
    return try {
        dateFormat.parse(dateText)
    } catch (pe: ParseException) {
        Date()
    } catch (error: IllegalArgumentException) {
        Date()
    }
}

/**
 * Today's day of year, counted on from the previous year when the stored day of year is later
 * than today, so a day stored late last year compares as a few days ago.
 */
fun todayDayOfYearAfter(storedDayOfYear: Int): Int {
    val today = Calendar.getInstance()
    var dayOfYear = today.get(Calendar.DAY_OF_YEAR)
    if (storedDayOfYear > dayOfYear) {
        today.add(Calendar.YEAR, -1)
        // Adds last year's length: a stored 360, with today as day 3 after a 365-day year, gives
        // 368.
        dayOfYear += today.getActualMaximum(Calendar.DAY_OF_YEAR)
    }
    return dayOfYear
}

fun String.isToday(inputFormat: String): Boolean {
    val currentDateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
    val now = Date()
    val today = currentDateFormat.format(now)
    // A parse failure yields an empty string, so the result is false rather than an exception.
    val eventFormattedDate = try {
        this.getFormattedDate(inputFormat, "dd-MM-yyyy", Locale.getDefault())
    } catch (pe: ParseException) {
        ""
    }
    return today == eventFormattedDate
}
