/*
 * Handler for the dialog's today button: moves the picker to the current date, reapplies the
 * dialog's year limits, and posts a delayed follow-up action on the date text view.
 */
package com.telnorio.ewano.util.widgets.persianDatePickerLibrary;

import android.view.View;
import android.widget.TextView;

import app.task.DelayedAction;

import java.util.Date;

public final class TodayClickListener implements View.OnClickListener {
    public final PersianDatePickerDialog dialog;
    public final CustomDatePicker datePicker;
    public final TextView textView;

    public TodayClickListener(PersianDatePickerDialog dialog, CustomDatePicker datePicker, TextView textView) {
        this.dialog = dialog;
        this.datePicker = datePicker;
        this.textView = textView;
    }

    @Override
    public final void onClick(View it) {
        Date today = new Date();
        this.datePicker.setDisplayDate(today);
        int maxYear = this.dialog.maxYear;
        // A limit of 0 or less means none was set, so that end of the picker's range is left as it
        // is.
        if (maxYear > 0) {
            this.datePicker.setMaxYear(maxYear);
        }

        int minYear = this.dialog.minYear;
        if (minYear > 0) {
            this.datePicker.setMinYear(minYear);
        }

        DelayedAction r = new DelayedAction(this, 16);
        // The action runs about 100 ms later on the view's UI thread, not at once.
        this.textView.postDelayed(r, 100L);
    }
}
