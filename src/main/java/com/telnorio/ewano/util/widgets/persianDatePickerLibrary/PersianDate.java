package com.telnorio.ewano.util.widgets.persianDatePickerLibrary;

import com.telnorio.ewano.core.util.calendar.PersianCalendar;

import java.util.Date;
import java.util.Locale;

/**
 * A Persian (solar hijri) date: year, month 1-12 and day, today's date unless set.
 */
public class PersianDate {
    private int year;
    private int month;
    private int day;

    public PersianDate() {
        this(System.currentTimeMillis());
    }

    public PersianDate(long timeInMillis) {
        PersianCalendar calendar = new PersianCalendar(timeInMillis);
        setDate(calendar.getPersianYear(), calendar.getPersianMonth() + 1, calendar.getPersianDay());
    }

    public PersianDate(Date date) {
        this(date.getTime());
    }

    public void setYear(int year) {
        this.year = year;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setDay(int day) {
        this.day = day;
    }

    /**
     * Recomputes year, month and day through the calendar, so a field set out of range (day 31 of
     * a 30-day month) rolls over as the calendar counts it.
     */
    public void updateTime(boolean recompute) {
        if (recompute) {
            PersianCalendar calendar = new PersianCalendar(getTimeInMillis());
            setDate(calendar.getPersianYear(), calendar.getPersianMonth() + 1, calendar.getPersianDay());
        }
    }

    /** Milliseconds of this date at the current time of day (as getTimeInMillis). */
    public long getTime() {
        return getTimeInMillis();
    }

    public void setDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public boolean isLeapYear(int year) {
        return new PersianCalendarUtils().isLeapYear(year);
    }

    /** Milliseconds of this date at the current time of day. */
    public long getTimeInMillis() {
        PersianCalendar calendar = new PersianCalendar();
        calendar.setPersianDate(year, month, day);
        return calendar.getTimeInMillis();
    }

    /** This date, at the current time of day, as a {@link Date}. */
    public Date toDate() {
        return new Date(getTimeInMillis());
    }

    /** The date as yyyy/MM/dd. */
    public String toDisplayString() {
        return String.format(Locale.US, "%04d/%02d/%02d", year, month, day);
    }
}
