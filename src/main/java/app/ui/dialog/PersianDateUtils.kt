/*
 * Converts dates between the Gregorian server form (yyyy-MM-dd, optionally followed by a time) and
 * Persian short dates, and configures and shows a Persian date picker. An instance holds one
 * optional PersianDatePickerDialog, which only the Context constructor creates. The instance
 * methods forward to the companion, where the conversions live. toPersianDate is the base that
 * formatDate, splitDateAndMonth and the top-level formatDate build on. Most conversions catch
 * parse errors and fall back to an empty string, zero or the raw input instead of throwing.
 */
package app.ui.dialog

import android.content.Context
import app.callbacks.CalendarDate
import app.calendar.PersianCalendar
import androidx.core.content.ContextCompat
import com.telnorio.ewano.R
import com.telnorio.ewano.util.widgets.persianDatePickerLibrary.PersianDatePickerDialog
import listeners.ActivityResultValue
import java.time.LocalDate
import java.time.Period
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Locale

class PersianDateUtils() {
    /**
     * Both show methods read this and skip showing anything while it is null, as it is after the
     * no-argument constructor.
     */
    var picker : PersianDatePickerDialog? = null

    constructor(context :Context) : this() {
        picker = PersianDatePickerDialog(context)
    }

    fun showDatePicker(context :Context, manualPersianDate :String, persian :(persianDate :String) -> Unit) {
        // getTodayPersian gives year/month/day, so day holds the year part and year holds the day
        // part; the setters below pair them back, so initialYear gets the first part and
        // initialDay the last.
        var day = getTodayPersian().split("/")[0].toInt()
        var month = getTodayPersian().split("/")[1].toInt()
        var year = getTodayPersian().split("/")[2].toInt()
        // An empty manualPersianDate keeps today; any other value needs three numeric
        // slash-separated parts, or toInt or the index throws.
        if (manualPersianDate != "") {
            day = manualPersianDate.split("/")[0].toInt()
            month = manualPersianDate.split("/")[1].toInt()
            year = manualPersianDate.split("/")[2].toInt()
        }
        var myDatePickerDialog: PersianDatePickerDialog? = picker
        if (myDatePickerDialog != null) {
            myDatePickerDialog.initialYear = day
            myDatePickerDialog.initialMonth = month
            myDatePickerDialog.initialDay = year
            //start year one year before the current one
            myDatePickerDialog.minYear = getTodayPersian().split("/")[0].toInt()-1
            myDatePickerDialog.backgroundColor = context.resources.getColor(R.color.colorGrayLight)
            //endYear
            myDatePickerDialog.maxYear = getTodayPersian().split("/")[0].toInt() +5
            myDatePickerDialog.displayMode = 2
            myDatePickerDialog.titleColor = ContextCompat.getColor(context,R.color.staticTitleColor)
            context.resources.getColor(R.color.colorPrimary)
            myDatePickerDialog.showTodayButton = false
            myDatePickerDialog.actionTextColor = context.resources.getColor(R.color.colorPrimary)
            myDatePickerDialog.cancelable = true
            // The chosen date is delivered to persian through an ActivityResultValue wrapper,
            // which is set as the listener.
            myDatePickerDialog.listener = ActivityResultValue(persian)

            myDatePickerDialog.show()
        }
    }

    /**
     * Like showDatePicker, but the range runs from 1300 to limitedYear, or to five years past the
     * current Persian year when limitedYear is null, and the today button is shown.
     */
    fun showDatePickerLimited(context :Context, manualPersianDate :String="", limitedYear :Int? = null,persian :(persianDate :String) -> Unit) {
        var day = getTodayPersian().split("/")[0].toInt()
        var month = getTodayPersian().split("/")[1].toInt()
        var year = getTodayPersian().split("/")[2].toInt()
        if (manualPersianDate != "") {
            day = manualPersianDate.split("/")[0].toInt()
            month = manualPersianDate.split("/")[1].toInt()
            year = manualPersianDate.split("/")[2].toInt()
        }
        var myDatePickerDialog: PersianDatePickerDialog? = picker
        if (myDatePickerDialog != null) {
            val localeYear = limitedYear ?: getTodayPersian().split("/")[0].toInt() + 5
            // A start year beyond the cap is pulled down to it: with limitedYear 1390 and manual
            // date 1400/05/10, initialYear becomes 1390 while month 5 and day 10 stay.
            myDatePickerDialog.initialYear = if (day > localeYear) localeYear else day
            myDatePickerDialog.initialMonth = month
            myDatePickerDialog.initialDay = year
            myDatePickerDialog.backgroundColor = context.resources.getColor(R.color.colorGrayLight)
            //endYear
            myDatePickerDialog.maxYear = localeYear
            myDatePickerDialog.minYear = 1300
            myDatePickerDialog.displayMode = 2
            myDatePickerDialog.titleColor = ContextCompat.getColor(context,R.color.staticTitleColor)
            context.resources.getColor(R.color.colorPrimary)
            myDatePickerDialog.showTodayButton = true
            myDatePickerDialog.actionTextColor = context.resources.getColor(R.color.colorPrimary)
            myDatePickerDialog.cancelable = true
            myDatePickerDialog.showInBottomSheet = false
            myDatePickerDialog.listener = ActivityResultValue(persian)

            myDatePickerDialog.show()
        }
    }

    /** The same conversion as the companion's, for callers that hold an instance. */
    fun toPersianDateAndTime(s: String?): Pair<String, String> = PersianDateUtils.toPersianDateAndTime(s)

    fun formatDate(s: String?): String = PersianDateUtils.formatDate(s)

    /** The companion's splitDateAndMonth (day, month name), for callers that hold an instance. */
    fun splitDate(s: String?): Pair<String, String?> = PersianDateUtils.splitDateAndMonth(s)

    /** The companion's persianToGregorian with this instance, for callers that hold one. */
    fun persianToGregorian(year: Int, month: Int, day: Int): String = PersianDateUtils.persianToGregorian(this, year, month, day)

    /** The companion's gregorianToPersian, for callers that hold an instance. */
    fun gregorianToPersian(gregorianDate: String): String = PersianDateUtils.gregorianToPersian(gregorianDate)

    companion object {
        /** Now, in the server's date-time form (app.utils.currentDate), for comparing with server dates. */
        fun currentDate(): String = app.utils.currentDate()

        /** A server timestamp ("yyyy-MM-dd...") shown as its Persian short date; bad input gives "". */
        fun formatDate(s: String?): String = toPersianDate(s)

        // Parses both arguments as zone-less local date-times with seconds
        // ("2024-02-28T10:00:00"); any other form, such as a bare date or one with a fraction,
        // throws and the method returns 0. The result is second minus first in days and is
        // negative when second is earlier, so 2024-02-28T10:00:00 to 2024-03-01T09:00:00 gives 2,
        // because 2024 is a leap year and the times are ignored.
        fun daysBetween(first: String,second:String): Int {
            try {
                val dtf: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")
                val date1 = LocalDate.parse(first, dtf)
                val date2 = LocalDate.parse(second + "", dtf)

                val diff = Period.between(
                    date1, date2
                )
                diff.years;diff.months;diff.days
                // The whole span in days, not only the days left over after whole months and years.
                return (date2.toEpochDay() - date1.toEpochDay()).toInt()
            } catch (e: Exception) {
                e.toString()
                return 0
            }
        }
        fun toPersianDate(s: String?): String {
            // The first ten characters are read as year-month-day, so anything shorter gives an
            // empty result without parsing.
            if (s.isNullOrEmpty() || s.length < 10)
                return ""
            return try {
                val dateStr = s.substring(0, 10)
                val calendar = PersianCalendar(System.currentTimeMillis())
                // Sets the Gregorian date on the calendar with the month made 0-based, then reads
                // it back as the Persian short date; "2024-03-20T08:00:00" sets 2024, 2, 20.
                calendar.set(
                    dateStr.split("-").toTypedArray()[0].toInt(),
                    dateStr.split("-").toTypedArray()[1].toInt() - 1,
                    if (dateStr.split("-").toTypedArray()[2].startsWith(""))
                        dateStr.split("-").toTypedArray()[2].take(2).toInt()
                    else dateStr.split("-").toTypedArray()[2].toInt()
                )
                calendar.getPersianShortDate()
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        }

        fun toPersianDateAndTime(s: String?): Pair<String,String> {
            if (s.isNullOrEmpty() || s.length < 10)
                return Pair("","")
            return try {
                val dateStr = s.substring(0, 10)
                // The time is taken from characters 11 to 15, so "2024-03-20T08:45:00" gives
                // "08:45"; input shorter than 16 characters gives an empty time.
                val timeStr = if (s.length >= 16) s.substring(11, 16) else ""
                val calendar = PersianCalendar(System.currentTimeMillis())
                calendar.set(
                    dateStr.split("-").toTypedArray()[0].toInt(),
                    dateStr.split("-").toTypedArray()[1].toInt() - 1,
                    dateStr.split("-").toTypedArray()[2].toInt()
                )
                Pair(calendar.getPersianShortDate(),timeStr)
            } catch (e: Exception) {
                e.printStackTrace()
                // A failed parse returns the raw input as the date, whereas toPersianDate returns
                // an empty string.
                Pair(s,"")
            }
        }

        // Needs exactly "yyyy-MM-dd": a full timestamp fails toInt on its third part
        // ("20T08:00:00") and gives an empty result, unlike toPersianDate, which first cuts the
        // input to ten characters. The month goes in 0-based and comes back with one added, and
        // Locale.US keeps the zero-padded yyyy/MM/dd digits Latin.
        fun gregorianToPersian(gregorianDate: String):String{
            if (gregorianDate.isEmpty() || gregorianDate.length < 10)
                return ""
            var persianDate = ""
            if (  gregorianDate.trim().length>=10  ){
                try {
                    val result = CalendarDate(
                        gregorianDate.split("-").toTypedArray()[0].toInt(),
                        gregorianDate.split("-").toTypedArray()[1].toInt()-1,
                        gregorianDate.split("-").toTypedArray()[2].toInt(),1
                    )
                    persianDate = PersianCalendar.gregorianToPersian(result).let {  String.format(Locale.US,"%04d/%02d/%02d",it.year, (it.month +1),it.day) }
                }catch (e:Exception){
                    e.printStackTrace()
                }
            }
            return persianDate
        }

        fun persianToGregorian(persianDateUtils :PersianDateUtils ,year:Int, month:Int, day:Int): String {
            val persianCalendar = PersianCalendar(System.currentTimeMillis())
            persianCalendar.persianYear = year
            persianCalendar.persianMonth = month
            persianCalendar.persianDay = day
            persianCalendar.let {
                // The month is 1-based here; a month above 12 or below -10 throws
                // IllegalArgumentException, and nothing else is checked.
                if (month - 1 > 11 || month - 1 < -11)
                    throw  IllegalArgumentException()
                var julianDate = 0
                val persianYear = year - 979
                val persianMonth = month - 1
                val persianDate = day - 1
                // Builds a day count from the Persian date: whole years, 8 extra days per 33-year
                // cycle plus the leap days inside the current cycle, the day of the month, and
                // then the lengths of the months before it.
                julianDate = persianYear / 33 * 8 + persianYear * 365 + Math.floor(((persianYear % 33 + 3) / 4).toDouble()).toInt() + 79 + persianDate
                for (i in 0 until persianMonth)
                    julianDate += PersianCalendar.persianDaysInMonth[i]
                // The count is split into Gregorian 400-year blocks of 146097 days starting at
                // 1600, then centuries of 36524, four-year blocks of 1461 and single years; leap
                // records whether February of the final year gets 29 days.
                var gregorianYear = 1600 + 400 * Math.floor((julianDate / 146097).toDouble()).toInt()
                julianDate %= 146097
                var leap = true
                if (julianDate >= 36525) {
                    julianDate--
                    gregorianYear += 100 * Math.floor((julianDate / 36524).toDouble()).toInt()
                    julianDate %= 36524
                    if (julianDate >= 365) {
                        julianDate++
                    } else {
                        leap = false
                    }
                }
                gregorianYear += 4 * Math.floor((julianDate / 1461).toDouble()).toInt()
                julianDate %= 1461
                var gregorianMonth = 0
                var gregorianDate = 0
                if (julianDate >= 366) {
                    leap = false
                    julianDate--
                    gregorianYear += Math.floor((julianDate / 365).toDouble()).toInt()
                    julianDate %= 365
                }
                var i = 0
                // Walks the Gregorian month lengths, adding a day to February (index 1) in a leap
                // year, until the remainder fits; i is then the 0-based month and the remainder
                // plus one is the day.
                while (julianDate >= (PersianCalendar.gregorianDaysInMonth[i] + if (i == 1 && leap) 1 else 0)) {
                    julianDate -= (PersianCalendar.gregorianDaysInMonth[i] + if (i == 1 && leap) 1 else 0)
                    i++
                }
                gregorianMonth += i
                julianDate++
                gregorianDate += julianDate
                persianCalendar.set(gregorianYear, gregorianMonth, gregorianDate)
            }
            // The 0-based MONTH is padded when below 9, so it stays two digits after adding one:
            // MONTH 2 gives "-03".
            return "${persianCalendar.get(Calendar.YEAR)}" + "-" + (if (persianCalendar.get(Calendar.MONTH) < 9) "0" else "") + "${persianCalendar.get(Calendar.MONTH) + 1}" + "-" + (if (persianCalendar.get(Calendar.DAY_OF_MONTH) < 10) "0" else "") + "${persianCalendar.get(Calendar.DAY_OF_MONTH)}" + ""
        }

        // Returns the Persian short date as year/month/day, which both show methods split on "/".
        fun getTodayPersian(): String {
            val calendar = PersianCalendar(System.currentTimeMillis())
            calendar.getPersianShortDate()
            return calendar.getPersianShortDate()
        }

             fun getPersianDateTimeNow():String{

                 // Builds "yyyy/MM/dd - HH:mm" from the device's local time, with a 24-hour clock
                 // and hour and minute zero-padded.
                 return "${getTodayPersian()}" + " - " +
                         (if (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) < 10) "0" else "") + "${Calendar.getInstance().get(Calendar.HOUR_OF_DAY)}" +
                         ":" + (if (Calendar.getInstance().get(Calendar.MINUTE) < 10) "0" else "") + "${Calendar.getInstance().get(Calendar.MINUTE)}"
            }

        fun getLastYearDate(): String {
            val calender = Calendar.getInstance()
            // Calendar.add keeps the day within the target month, so a Feb 29 start gives Feb 28
            // of the year before.
            calender.add(Calendar.YEAR, -1)
            return "${calender.get(Calendar.YEAR)}" + "-" + (if (calender.get(Calendar.MONTH) < 9) "0" else "") + "${calender.get(Calendar.MONTH) + 1}" + "-" + (if (
                calender.get(Calendar.DAY_OF_MONTH) < 10
            ) "0" else "") + "${calender.get(Calendar.DAY_OF_MONTH)}" + ""
        }

        // Returns the part of the Persian short date before the first slash, together with the
        // monthNames entry for the two characters after it, so "1402/12/20" gives "1402" and
        // monthNames[11].
        fun splitDateAndMonth(s: String?): Pair<String, String?> {
            val monthNames = listOf("", "", "", "", "", "", "", "", "", "", "", "")
            // When s cannot be converted, this is an empty string, indexOf gives -1 and the
            // substring below throws, so callers get an exception rather than a fallback.
            val persianDate = toPersianDate(s)
            val startFrom = persianDate.indexOf("/")
            val month = persianDate.substring(startFrom + 1, startFrom + 3).toInt()
            // The month is read from the short date, 1-based ("1402/12/20"), and the names start at 0.
            return Pair(persianDate.substring(0, startFrom), monthNames[month - 1])
        }


        // Today's local date as zero-padded yyyy-MM-dd, the form that gregorianToPersian accepts.
        fun getTodayGregorian(): String {
            val calender = Calendar.getInstance()
            return "${calender.get(Calendar.YEAR)}" + "-" + (if (calender.get(Calendar.MONTH) < 9) "0" else "") + "${calender.get(Calendar.MONTH) + 1}" + "-" + (if (
                calender.get(Calendar.DAY_OF_MONTH) < 10
            ) "0" else "") + "${calender.get(Calendar.DAY_OF_MONTH)}" + ""
        }

    }
    }

/** A server timestamp as its Persian date and its "HH:mm" time. */
fun String?.toPersianDateAndTime(): Pair<String, String> = PersianDateUtils.toPersianDateAndTime(this)

/** A server timestamp as its Persian date, followed by " - HH:mm" when withTime is set. */
fun formatDate(date: String?, withTime: Boolean = false): String {
    // Without withTime the result equals the companion's toPersianDate.
    if (!withTime) return PersianDateUtils.toPersianDate(date)
    val (day, time) = PersianDateUtils.toPersianDateAndTime(date)
    // Input too short to hold HH:mm gives the date alone, and a failed parse gives the raw input
    // as the day.
    return if (time.isEmpty()) day else "$day - $time"
}
