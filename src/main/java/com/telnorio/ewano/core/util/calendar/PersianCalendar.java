package com.telnorio.ewano.core.util.calendar;

import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * A Gregorian calendar that also reads and sets its date in the Persian (solar hijri) calendar.
 * Persian fields are worked out from the Gregorian date on each read; persianMonth is zero-based,
 * setPersianDate takes a one-based month.
 */
public class PersianCalendar extends GregorianCalendar {

    public PersianCalendar(long timeInMillis) {
        setTimeInMillis(timeInMillis);
    }

    public PersianCalendar() {
        this(System.currentTimeMillis());
    }

    public int getPersianYear() {
        return toPersian()[0];
    }

    public int getPersianMonth() {
        return toPersian()[1] - 1;
    }

    public int getPersianDay() {
        return toPersian()[2];
    }

    /** Keeps the time of day and moves the date to the given Persian year, month (1-12) and day. */
    public void setPersianDate(int year, int month, int day) {
        int[] g = toGregorian(year, month, day);
        set(g[0], g[1] - 1, g[2]);
    }

    /** Persian date as yyyy/MM/dd. */
    public String getPersianShortDate() {
        int[] p = toPersian();
        return String.format(Locale.US, "%04d/%02d/%02d", p[0], p[1], p[2]);
    }

    /** Persian date and 24-hour time as yyyy/MM/dd HH:mm:ss. */
    public String getPersianShortDateTime() {
        return getPersianShortDate() + String.format(Locale.US, " %02d:%02d:%02d",
                get(HOUR_OF_DAY), get(MINUTE), get(SECOND));
    }

    private int[] toPersian() {
        return toPersian(get(YEAR), get(MONTH) + 1, get(DAY_OF_MONTH));
    }

    private static final int[] DAYS_BEFORE_MONTH = {0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334};

    /** Gregorian year, month (1-12), day to Persian {year, month (1-12), day}. */
    static int[] toPersian(int gy, int gm, int gd) {
        int gy2 = gm > 2 ? gy + 1 : gy;
        long days = 355666L + 365L * gy + (gy2 + 3) / 4 - (gy2 + 99) / 100 + (gy2 + 399) / 400
                + gd + DAYS_BEFORE_MONTH[gm - 1];
        long jy = -1595 + 33 * (days / 12053);
        days %= 12053;
        jy += 4 * (days / 1461);
        days %= 1461;
        if (days > 365) {
            jy += (days - 1) / 365;
            days = (days - 1) % 365;
        }
        int jm = (int) (days < 186 ? 1 + days / 31 : 7 + (days - 186) / 30);
        int jd = (int) (1 + (days < 186 ? days % 31 : (days - 186) % 30));
        return new int[]{(int) jy, jm, jd};
    }

    /** Persian year, month (1-12), day to Gregorian {year, month (1-12), day}. */
    static int[] toGregorian(int jy, int jm, int jd) {
        long y = jy + 1595L;
        long days = -355668L + 365 * y + (y / 33) * 8 + ((y % 33) + 3) / 4 + jd
                + (jm < 7 ? (jm - 1) * 31 : (jm - 7) * 30 + 186);
        long gy = 400 * (days / 146097);
        days %= 146097;
        if (days > 36524) {
            days--;
            gy += 100 * (days / 36524);
            days %= 36524;
            if (days >= 365) days++;
        }
        gy += 4 * (days / 1461);
        days %= 1461;
        if (days > 365) {
            gy += (days - 1) / 365;
            days = (days - 1) % 365;
        }
        int gd = (int) days + 1;
        boolean leap = (gy % 4 == 0 && gy % 100 != 0) || gy % 400 == 0;
        int[] monthDays = {31, leap ? 29 : 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
        int gm = 0;
        while (gm < 12 && gd > monthDays[gm]) {
            gd -= monthDays[gm];
            gm++;
        }
        return new int[]{(int) gy, gm + 1, gd};
    }
}
