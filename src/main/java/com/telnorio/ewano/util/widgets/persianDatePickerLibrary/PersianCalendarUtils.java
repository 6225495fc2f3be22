package com.telnorio.ewano.util.widgets.persianDatePickerLibrary;

import com.telnorio.ewano.core.util.calendar.PersianCalendar;

public class PersianCalendarUtils {
    /** A leap year's last month has a 30th day: set to Esfand 30, the date stays in Esfand. */
    public boolean isLeapYear(int year) {
        PersianCalendar calendar = new PersianCalendar();
        calendar.setPersianDate(year, 12, 30);
        return calendar.getPersianMonth() == 11;
    }
}
