package calendar

import app.calendar.PersianCalendar
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/** Calendars of the date picker's Persian type (app.adapter.MultiTypeAdapter's month pages). */
object CalendarFactory {
    /** Now as a Persian calendar in [timeZone], its week starting as in [locale]. */
    @JvmStatic
    fun create(timeZone: TimeZone, locale: Locale): Calendar = PersianCalendar(System.currentTimeMillis()).apply {
        this.timeZone = timeZone
        firstDayOfWeek = Calendar.getInstance(timeZone, locale).firstDayOfWeek
    }
}
