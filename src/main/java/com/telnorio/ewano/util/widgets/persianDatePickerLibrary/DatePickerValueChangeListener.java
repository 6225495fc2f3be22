/*
 * Keeps the day picker's range in step with the chosen Persian year and month whenever a picker
 * value changes. It then stores the new date, refreshes the optional description text, and updates
 * the dialog's date text through the registered listener.
 */
package com.telnorio.ewano.util.widgets.persianDatePickerLibrary;

import android.widget.NumberPicker;
import android.widget.TextView;


public final class DatePickerValueChangeListener implements NumberPicker.OnValueChangeListener {
    public final CustomDatePicker datePicker;

    public DatePickerValueChangeListener(CustomDatePicker datePicker) {
        this.datePicker = datePicker;
    }

    @Override
    public final void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        CustomDatePicker datePicker = this.datePicker;
        int year = datePicker.yearNumberPicker.getValue();
        PersianCalendarUtils persianCalendarUtils = new PersianCalendarUtils();
        boolean isLeapYear = persianCalendarUtils.isLeapYear(year);
        int month = datePicker.monthNumberPicker.getValue();
        NumberPicker dayPicker = datePicker.dayNumberPicker;
        int day = dayPicker.getValue();
        // Months 1 to 6 have 31 days and 7 to 11 have 30; month 12 has 30 in a leap year and 29
        // otherwise.
        if (month < 7) {
            dayPicker.setMinValue(1);
            datePicker.setDayNumberPickerMaxValue(31);
        } else if (month < 12) {
            // The day is lowered before the maximum shrinks, so the value stored below stays in
            // range; example: month 8 with day 31 becomes 30.
            if (day == 31) {
                dayPicker.setValue(30);
            }

            dayPicker.setMinValue(1);
            datePicker.setDayNumberPickerMaxValue(30);
        } else if (month == 12) {
            if (isLeapYear) {
                if (day == 31) {
                    dayPicker.setValue(30);
                }

                dayPicker.setMinValue(1);
                datePicker.setDayNumberPickerMaxValue(30);
            } else {
                // Example: month 12 of a non-leap year with day 30 or 31 is set to 29.
                if (day > 29) {
                    dayPicker.setValue(29);
                }

                dayPicker.setMinValue(1);
                datePicker.setDayNumberPickerMaxValue(29);
            }
        }

        // The value read after clamping is stored, so a clamped day from 31 to 30 is saved
        // here as 30.
        datePicker.selectedDate.setDate(year, month, dayPicker.getValue());
        if (datePicker.displayDescription) {
            String text = datePicker.selectedDate.toDisplayString();
            datePicker.descriptionTextView.setText(text);
        }

        DatePickerListener it = datePicker.onDateChangedListener;
        if (it != null) {
            // Rewrites the updater's text view with the date now held by the updater's picker.
            DateTextUpdater callback = (DateTextUpdater) it;
            PersianDate persianDate = ((CustomDatePicker) callback.picker).getPersianDate();
            TextView textView = (TextView) callback.view;
            ((PersianDatePickerDialog) callback.dialog).updateDateText(textView, persianDate);
        }

    }
}
