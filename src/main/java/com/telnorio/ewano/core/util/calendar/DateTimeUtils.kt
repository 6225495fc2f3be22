/*
 * Top-level helpers that build and convert date strings between Gregorian "yyyy-MM-ddTHH:mm:ss"
 * forms and Persian short dates, or report the current date and time. Gregorian strings are built
 * by hand from Calendar fields, with each field zero-padded to two digits and a fixed time suffix
 * appended. Persian values come from PersianCalendar, which is constructed with the current time
 * and then moved to the requested date. Parsing helpers catch exceptions, print the stack trace
 * and fall back to an empty string or -1 rather than throwing.
 */
package com.telnorio.ewano.core.util.calendar

import android.annotation.SuppressLint
import com.telnorio.ewano.core.util.asInt
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlin.math.abs

/**
 * The code treats MONTH as zero-based, so it pads when the field is below 9 and prints it plus
 * one. For example, a month field of 2 and a day of 5 give "2023-03-05T00:00:00", or the same date
 * with "T23:59:59" when startOfDay is false.
 */
fun convertPersianDateToGregorian(year: Int, month: Int, day: Int, startOfDay: Boolean = true): String {
    val calendar = PersianCalendar(System.currentTimeMillis()).also { it.setPersianDate(year, month, day) }
    var calendarWithCorrectData = "${calendar.get(PersianCalendar.YEAR)}-"
    calendarWithCorrectData = if (calendar.get(PersianCalendar.MONTH) < 9) "$calendarWithCorrectData" + "0" else "$calendarWithCorrectData"
    calendarWithCorrectData = "$calendarWithCorrectData${calendar.get(PersianCalendar.MONTH) + 1}-"
    calendarWithCorrectData = if (calendar.get(PersianCalendar.DAY_OF_MONTH) < 10) "$calendarWithCorrectData" + "0" else "$calendarWithCorrectData"
    calendarWithCorrectData = "$calendarWithCorrectData${calendar.get(PersianCalendar.DAY_OF_MONTH)}"
    calendarWithCorrectData = if (startOfDay) "${calendarWithCorrectData}T00:00:00" else "${calendarWithCorrectData}" + "T23:59:59"
    return calendarWithCorrectData
}

/**
 * Null, empty or under-10-character input returns "" without parsing.
 */
fun convertGregorianDateTimeToPersianDate(dateTime: String?): String {
    if (dateTime == null || dateTime.isEmpty() || dateTime.length < 10) return ""
    return try {
        // Only the date part is used. "2023-03-21T14:05:00" becomes "2023-03-21", which splits
        // into 2023, 2 (month made zero-based) and 21. Any NumberFormatException or index error
        // from a malformed part is caught below and yields "".
        val yearMonthDayPart = dateTime.substring(0, 10)
        val calendar = PersianCalendar(System.currentTimeMillis())
        calendar.set(
            yearMonthDayPart.split("-")[0].toInt(),
            yearMonthDayPart.split("-")[1].toInt() - 1,
            if (yearMonthDayPart.split("-")[2].contains("T")) yearMonthDayPart.split("-")[2].take(
                2
            ).toInt()
            else yearMonthDayPart.split("-")[2].toInt()
        )
        calendar.persianShortDate
    } catch (exception: Exception) {
        exception.printStackTrace()
        ""
    }
}

/**
 * Returns the Persian short date paired with "HH:mm". On a parse failure, the pair holds the
 * untouched input and an empty time.
 */
@Deprecated("use DataTimeUtils class which exists in app module")
fun convertGregorianDateTimeToPersianDateAndTime(dateTime: String?): Pair<String, String> {
    if (dateTime == null) return Pair("", "")
    if (dateTime.isEmpty() || dateTime.length < 10) return Pair("", "")
    return try {
        val yearMonthDayPart = dateTime.substring(0, 10)
        // Expects the time at positions 11 to 16, as in "2023-03-21T14:05"; a shorter, date-only
        // string gives an empty time.
        val hourMinutePart = if (dateTime.length >= 16) dateTime.substring(11, 16) else ""
        val calendar = PersianCalendar(System.currentTimeMillis())
        calendar.set(
            yearMonthDayPart.split("-")[0].toInt(),
            yearMonthDayPart.split("-")[1].toInt() - 1,
            yearMonthDayPart.split("-")[2].toInt()
        )
        (calendar.persianShortDate) to hourMinutePart
    } catch (exception: Exception) {
        exception.printStackTrace()
        (dateTime) to ""
    }
}

/**
 * Joins date and time with a space, so null input gives a single " ".
 */
fun convertGregorianDateTimeToPersianDateTime(dateTime: String?): String {
    val dateAndTime = convertGregorianDateTimeToPersianDateAndTime(dateTime)
    return dateAndTime.first + " " + dateAndTime.second
}

/**
 * Ordered as year, month, day.
 */
fun getCurrentPersianDateInList(): List<Int> {
    val calendar = PersianCalendar(System.currentTimeMillis())
    return listOf(calendar.persianYear, calendar.persianMonth, calendar.persianDay)
}

@Deprecated("use DataTimeUtils class which exists in app module")
fun getCurrentPersianDate(): String {
    val calendar = PersianCalendar(System.currentTimeMillis())
    calendar.persianShortDate
    return calendar.persianShortDate
}

/**
 * Reads the Persian year of the current moment.
 */
fun getCurrentPersianYear(): Int {
    val calendar = PersianCalendar(System.currentTimeMillis())
    return calendar.persianYear
}

/**
 * Uses a 24-hour clock with both fields padded to two digits, so 9:05 gives "09:05".
 */
fun getCurrentPersianTime(): String {
    val currentTime =
        "${if (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) < 10) "0" else ""}${
            Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        }:"
    return "${if (Calendar.getInstance().get(Calendar.MINUTE) < 10) "${currentTime}0" else currentTime}${
        Calendar.getInstance().get(Calendar.MINUTE)
    }"
}

/**
 * Gives a result such as "<Persian date> - 14:05".
 */
fun getCurrentPersianDateTime(): String {
    val currentDate = getCurrentPersianDate()
    val currentTime = getCurrentPersianTime()
    return "$currentDate - $currentTime"
}

/**
 * Formats in the device's default time zone and omits the offset, for example
 * "2023-03-21T14:05:09".
 */
fun getCurrentDateJavaFormat(): String {
    val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
    return simpleDateFormat.format(Date())
}

/**
 * Returns Date.toString() output, whose layout is not ISO.
 */
fun getCurrentDateTime(): String {
    val calendar = Calendar.getInstance()
    return calendar.time.toString()
}

fun getCurrentDateTimeInMilliSecond(): Long {
    val calendar = Calendar.getInstance()
    return calendar.timeInMillis
}

/**
 * dateTime is epoch milliseconds. Integer division truncates, so 2500 ms ago gives 2, and a future
 * timestamp gives a negative value.
 */
fun getPastSecondsFromDateTime(dateTime: Long): Long {
    return try {
        (Calendar.getInstance().timeInMillis - dateTime) / 1000
    } catch (exception: Exception) {
        exception.printStackTrace()
        0L
    }
}

/**
 * Gives today's bounds as the first or last second of the day in local time.
 */
fun getTodayDateTime(startOfDay: Boolean = true): String {
    val calendar = Calendar.getInstance()
    var todayDate = "${calendar.get(Calendar.YEAR)}-"
    todayDate =
        if (calendar.get(Calendar.MONTH) < 9) "$todayDate" + "0" else "$todayDate"
    todayDate = "$todayDate${calendar.get(Calendar.MONTH) + 1}-"
    todayDate =
        if (calendar.get(Calendar.DAY_OF_MONTH) < 10) "$todayDate" + "0" + "${
            calendar.get(Calendar.DAY_OF_MONTH)
        }" else "$todayDate${calendar.get(Calendar.DAY_OF_MONTH)}"
    todayDate = if (startOfDay) "${todayDate}T00:00:00" else "${todayDate}T23:59:59"
    return todayDate
}

/**
 * Calendar.add rolls the date past month and year ends; for example, Dec 31 becomes Jan 1 of the
 * next year.
 */
fun getTomorrowDateTime(startOfDay: Boolean = true): String {
    val calendar = Calendar.getInstance()
    // move to the next day so month and year roll over correctly
    calendar.add(Calendar.DATE, 1)
    var todayDate = "${calendar.get(Calendar.YEAR)}-"
    todayDate =
        if (calendar.get(Calendar.MONTH) < 9) "$todayDate" + "0" else "$todayDate"
    todayDate = "$todayDate${calendar.get(Calendar.MONTH) + 1}-"
    todayDate =
        if (calendar.get(Calendar.DAY_OF_MONTH) < 10) "$todayDate" + "0" + "${
            calendar.get(Calendar.DAY_OF_MONTH)
        }" else "$todayDate${calendar.get(Calendar.DAY_OF_MONTH)}"
    // Appends a fixed time with a trailing Z.
    todayDate = "${todayDate}T10:00:00.000Z"
    return todayDate
}

fun getCurrentDateInMillis(){

}


/**
 * Overload with no parameter; it returns the current local time as "yyyy-MM-ddTHH:mm:ss".
 */
fun getTodayDateTime(): String {
    // Every field is padded to two digits, so 7:03:09 on 2023-03-05 gives "2023-03-05T07:03:09".
    val calendar = Calendar.getInstance()
    var todayDate = "${calendar.get(Calendar.YEAR)}-"
    todayDate =
        if (calendar.get(Calendar.MONTH) < 9) "$todayDate" + "0" else "$todayDate"
    todayDate = "$todayDate${calendar.get(Calendar.MONTH) + 1}-"
    todayDate =
        if (calendar.get(Calendar.DAY_OF_MONTH) < 10) "$todayDate" + "0" + "${calendar.get(Calendar.DAY_OF_MONTH)}T" else "$todayDate${calendar.get(
            Calendar.DAY_OF_MONTH
        )}T"
    todayDate =
        if (calendar.get(Calendar.HOUR_OF_DAY) < 10) "$todayDate" + "0" + "${calendar.get(Calendar.HOUR_OF_DAY)}:" else "$todayDate${calendar.get(
            Calendar.HOUR_OF_DAY
        )}:"
    todayDate =
        if (calendar.get(Calendar.MINUTE) < 10) "$todayDate" + "0" + "${calendar.get(Calendar.MINUTE)}:" else "$todayDate${calendar.get(
            Calendar.MINUTE
        )}:"
    todayDate =
        if (calendar.get(Calendar.SECOND) < 10) "$todayDate" + "0" + "${calendar.get(Calendar.SECOND)}" else "$todayDate${calendar.get(
            Calendar.SECOND
        )}"
    return todayDate
}

fun getLastWeekDateTime(startOfDay: Boolean = true): String {
    val calendar = Calendar.getInstance()
    // Going back seven days crosses month boundaries: March 3 becomes Feb 24.
    calendar.add(Calendar.DATE, -7)
    var todayDate = "${calendar.get(Calendar.YEAR)}-"
    todayDate =
        if (calendar.get(Calendar.MONTH) < 9) "$todayDate" + "0" else "$todayDate"
    todayDate = "$todayDate${calendar.get(Calendar.MONTH) + 1}-"
    todayDate =
        if (calendar.get(Calendar.DAY_OF_MONTH) < 10) "$todayDate" + "0" + "${calendar.get(Calendar.DAY_OF_MONTH)}" else "$todayDate${calendar.get(
            Calendar.DAY_OF_MONTH
        )}"
    todayDate = if (startOfDay) "${todayDate}T00:00:00" else "${todayDate}T23:59:59"
    return todayDate
}

fun getLastMonthDateTime(startOfDay: Boolean = true): String {
    val calendar = Calendar.getInstance()
    // Calendar.add clamps to the last valid day, so March 31 becomes Feb 28 (or 29).
    calendar.add(Calendar.MONTH, -1)
    var todayDate = "${calendar.get(Calendar.YEAR)}-"
    todayDate =
        if (calendar.get(Calendar.MONTH) < 9) "$todayDate" + "0" else "$todayDate"
    todayDate = "$todayDate${calendar.get(Calendar.MONTH) + 1}-"
    todayDate =
        if (calendar.get(Calendar.DAY_OF_MONTH) < 10) "$todayDate" + "0" + "${calendar.get(Calendar.DAY_OF_MONTH)}" else "$todayDate${calendar.get(
            Calendar.DAY_OF_MONTH
        )}"
    todayDate = if (startOfDay) "${todayDate}T00:00:00" else "${todayDate}T23:59:59"
    return todayDate
}

fun getLastYearDateTime(startOfDay: Boolean = true): String {
    val calendar = Calendar.getInstance()
    // Feb 29 becomes Feb 28 of the previous year, through Calendar.add clamping.
    calendar.add(Calendar.YEAR, -1)
    var todayDate = "${calendar.get(Calendar.YEAR)}-"
    todayDate =
        if (calendar.get(Calendar.MONTH) < 9) "$todayDate" + "0" else "$todayDate"
    todayDate = "$todayDate${calendar.get(Calendar.MONTH) + 1}-"
    todayDate =
        if (calendar.get(Calendar.DAY_OF_MONTH) < 10) "$todayDate" + "0" + "${calendar.get(Calendar.DAY_OF_MONTH)}" else "$todayDate${calendar.get(
            Calendar.DAY_OF_MONTH
        )}"
    todayDate = if (startOfDay) "${todayDate}T00:00:00" else "${todayDate}T23:59:59"
    return todayDate
}

/**
 * Accepts "yyyy-MM-dd" with or without a time part and returns "" on ParseException.
 */
@SuppressLint("SimpleDateFormat")
fun dateStrPersianCalender(dateStr: String): String {
    val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
    var date = Date()
    try {
        // Anything after 'T' is discarded and the time is fixed at 12:00:00 in the default time
        // zone. This keeps the parsed instant in the middle of that calendar date.
        date =
            if (!dateStr.contains("T")) {
                format.parse("${dateStr}T12:00:00")!!
            } else {
                format.parse("${dateStr.split("T")[0]}T12:00:00")!!
            }
    } catch (e: ParseException) {
        e.printStackTrace()
        return ""
    }
    val persianCalender = PersianCalendar(date.time)
    return persianCalender.persianShortDate
}

/**
 * Expects "year/month/day" in Persian numbers and returns -1 for empty or unparseable input.
 */
fun getPastDaysInPersianDate(persianDate: String): Long {
    try {
        if (persianDate.isEmpty()) return -1
        val persianYear = persianDate.split("/")[0].asInt()
        val persianMonth = persianDate.split("/")[1].asInt()
        val persianDay = persianDate.split("/")[2].asInt()
        val calendar = PersianCalendar(System.currentTimeMillis())
        calendar.setPersianDate(persianYear, persianMonth, persianDay)
        // abs makes past and future dates both count as positive. Dividing by 86400000 (the
        // milliseconds in a day) truncates, so a 36-hour gap gives 1.
        return abs(calendar.timeInMillis - Date().time) / 86400000
    } catch (exception: Exception) {
        exception.printStackTrace()
        return -1
    }
}

/**
 * The result depends only on month: 1 to 12 gives true, while 0 or 13 gives false.
 */
fun isExpireDateValid(month: Int, year: Int): Boolean {
    var isValid = true
    if (month < 1 || month > 12) {
        // invalid month
        isValid = false
    }
    return isValid
}
