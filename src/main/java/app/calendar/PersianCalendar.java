/*
 * Extends GregorianCalendar so that Persian year, month and day fields stay in step with the
 * Gregorian state. The overrides of set, setTimeInMillis and setTimeZone each call the superclass
 * first and then updateFields. updateFields reads the year, month and day of month with get(1),
 * get(2) and get(5) and converts them through gregorianToPersian. getPersianShortDate formats the
 * cached fields, and toString appends that result to GregorianCalendar's own text.
 */
package app.calendar;

import app.callbacks.CalendarDate;

import java.util.GregorianCalendar;
import java.util.TimeZone;

public final class PersianCalendar extends GregorianCalendar {
    public final String separator = "/";

    /**
     * Set only by updateFields; the month is zero-based and the day one-based, as
     * gregorianToPersian returns them.
     */
    public int persianYear;
    public int persianMonth;
    public int persianDay;

    /**
     * February is listed as 28 days; the leap day is added separately, and only when the month is
     * past February.
     */
    public static final int[] gregorianDaysInMonth = {
            31,
            28,
            31,
            30,
            31,
            30,
            31,
            31,
            30,
            31,
            30,
            31
    };
    /**
     * The entries sum to 365, but the month loop stops before index 11 and never reads the last
     * entry, so any leftover days fall into the twelfth month.
     */
    public static final int[] persianDaysInMonth = {
            31,
            31,
            31,
            31,
            31,
            31,
            30,
            30,
            30,
            30,
            30,
            29
    };

    public PersianCalendar(long timeInMillis) {
        setTimeInMillis(timeInMillis);
    }

    // Values below 10 get a leading "0".
    public static String pad(int value) {
        if (value > 9) {
            return String.valueOf(value);
        }
        return kotlin.collections.AppHelpers.messageWith(value, "0");
    }

    // Converts a Gregorian date (zero-based month) to a Persian one; the argument is modified in place.
    public static CalendarDate gregorianToPersian(CalendarDate calendarDate) {
        int month = calendarDate.month;
        if (month > 11 || month < -11) {
            throw new IllegalArgumentException();
        }
        int gregorianYear = calendarDate.year;
        calendarDate.year = gregorianYear - 1600;
        calendarDate.day = calendarDate.day - 1;
        int leapYears = (gregorianYear - 1597) / 4;
        int floor = (int) Math.floor(leapYears);
        int centuries = (calendarDate.year + 99) / 100;
        int floor2 = (int) Math.floor(centuries);
        int quadCenturies = (calendarDate.year + 399) / 400;
        int floor3 = (int) Math.floor(quadCenturies);
        int yearsSince1600 = calendarDate.year;
        int partialDays = ((yearsSince1600 * 365) + floor) - floor2;
        int dayCount = partialDays + floor3;
        int monthCount = calendarDate.month;
        if (monthCount > 0) {
            for (int monthIndex = 0; monthIndex < monthCount; monthIndex++) {
                dayCount += gregorianDaysInMonth[monthIndex];
            }
        }
        int currentMonth = calendarDate.month;
        if (currentMonth > 1) {
            // The leap test runs on years since 1600; because 1600 divides by 400, this gives the
            // same answer as testing the Gregorian year itself.
            if (((yearsSince1600 % 4) == 0 && (yearsSince1600 % 100) != 0) || (yearsSince1600 % 400) == 0) {
                dayCount++;
            }
        }
        // Example: input (2023, 2, 21) gives dayCount 154,557 and persianDayCount 154,498. That
        // splits into 12 cycles plus 9,862 days, then 6 four-year blocks plus 1,096 days, so the
        // year so far is 1399.
        int persianDayCount = (dayCount + calendarDate.day) - 79;
        int cycles = persianDayCount / 12053;
        int cycleCount = (int) Math.floor(cycles);
        int daysInCycle = persianDayCount % 12053;
        int fourYearBlocks = daysInCycle / 1461;
        int year = (cycleCount * 33) + 979 + (fourYearBlocks * 4);
        int dayOfYear = daysInCycle % 1461;
        // The first year of each 1461-day block counts as 366 days. In the example, 1,096 becomes
        // 1,095, which adds 3 years for 1402 and leaves dayOfYear at 0.
        if (dayOfYear >= 366) {
            int remainingDays = dayOfYear - 1;
            year += (int) Math.floor(remainingDays / 365);
            dayOfYear = remainingDays % 365;
        }
        // Subtracts month lengths for months 0 to 10 only. In the example, dayOfYear 0 stays in
        // month 0, giving 1402/01/01, while day 365 of a 366-day year ends as month 11, day 30.
        int monthIndex = 0;
        while (true) {
            if (monthIndex >= 11) {
                break;
            }
            int monthLength = persianDaysInMonth[monthIndex];
            if (dayOfYear < monthLength) {
                break;
            }
            dayOfYear -= monthLength;
            monthIndex++;
        }
        return new CalendarDate(year, monthIndex, dayOfYear + 1, 1);
    }

    public final void updateFields() {
        CalendarDate gregorianToPersian = gregorianToPersian(new CalendarDate(get(1), get(2), get(5), 1));
        this.persianYear = gregorianToPersian.year;
        this.persianMonth = gregorianToPersian.month;
        this.persianDay = gregorianToPersian.day;
    }

    public final String getPersianShortDate() {
        StringBuilder builder = new StringBuilder().append(pad(this.persianYear)).append(this.separator);
        builder.append(pad(this.persianMonth + 1));
        builder.append(this.separator);
        builder.append(pad(this.persianDay));
        return builder.toString();
    }

    @Override
    public final void set(int field, int value) {
        super.set(field, value);
        updateFields();
    }

    @Override
    public final void setTimeInMillis(long millis) {
        super.setTimeInMillis(millis);
        updateFields();
    }

    @Override
    public final void setTimeZone(TimeZone timeZone) {
        super.setTimeZone(timeZone);
        updateFields();
    }

    @Override
    public final String toString() {
        String gregorianCalendar = super.toString();
        // Drops the final ']' of the superclass text so that the Persian date lands inside the
        // brackets, as in "...,PersianDate=1402/01/01]".
        String substring = gregorianCalendar.substring(0, gregorianCalendar.length() - 1);
        StringBuilder append = new StringBuilder().append(substring).append(",PersianDate="
                + getPersianShortDate());
        append.append("]");
        return append.toString();
    }
}
