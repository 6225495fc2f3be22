/*
 * Builds a vertical layout with a hidden description text above a row of three number pickers, all
 * set at construction to today's Persian date. One shared change listener is attached to the year,
 * month and day pickers and is run once at construction. setDisplayPersianDate widens the year
 * bounds when needed, sets all three pickers, reruns the listener for the month, queues a later
 * day setting and records the date in selectedDate. Saved state keeps only that date, as
 * milliseconds, and restoring replays it through setDisplayDate and then setDisplayPersianDate.
 */
package com.telnorio.ewano.util.widgets.persianDatePickerLibrary;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Date;

/**
 * Persian date picker: year, month and day pickers in a row, with an optional description line
 * that shows the selected date.
 */
public class CustomDatePicker extends LinearLayout {
    public final NumberPicker yearNumberPicker;
    public final NumberPicker monthNumberPicker;
    public final NumberPicker dayNumberPicker;
    public final TextView descriptionTextView;
    /**
     * Field initialisers run before the constructor body, so today's date is already here when the
     * pickers are seeded from it.
     */
    public final PersianDate selectedDate = new PersianDate();
    public boolean displayDescription;
    public DatePickerListener onDateChangedListener;

    public CustomDatePicker(Context context) {
        super(context);
        setOrientation(VERTICAL);
        descriptionTextView = new TextView(context);
        descriptionTextView.setVisibility(GONE);
        addView(descriptionTextView);
        LinearLayout row = new LinearLayout(context);
        addView(row);
        // Pickers join the row in day, month, year order. The day range starts at 1 to 31 whatever
        // the month, and setDayNumberPickerMaxValue narrows it later. The last argument goes to
        // the formatter unchanged.
        dayNumberPicker = addPicker(row, 1, 31, selectedDate.getDay(), 0);
        monthNumberPicker = addPicker(row, 1, 12, selectedDate.getMonth(), 1);
        // The years span a century either side of today, for example 1303 to 1503 when the current
        // year is 1403.
        yearNumberPicker = addPicker(row, selectedDate.getYear() - 100, selectedDate.getYear() + 100,
                selectedDate.getYear(), 2);
        DatePickerValueChangeListener changeListener = new DatePickerValueChangeListener(this);
        yearNumberPicker.setOnValueChangedListener(changeListener);
        monthNumberPicker.setOnValueChangedListener(changeListener);
        dayNumberPicker.setOnValueChangedListener(changeListener);
        // Runs the listener once by hand so the initial values get the same handling as a user's
        // change, with 0 passed as the old value.
        changeListener.onValueChange(yearNumberPicker, 0, selectedDate.getYear());
    }

    private NumberPicker addPicker(LinearLayout row, int min, int max, int value, int kind) {
        NumberPicker picker = new PersianNumberPicker(getContext(), null);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
        picker.setFormatter(new PersianNumberFormatter(kind));
        // Width 0 with weight 1 makes the three pickers share the row's width equally.
        row.addView(picker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return picker;
    }

    public void setDayNumberPickerMaxValue(int max) {
        dayNumberPicker.setMaxValue(max);
    }

    public PersianDate getPersianDate() {
        return selectedDate;
    }

    public void setDisplayDescription(boolean display) {
        displayDescription = display;
        descriptionTextView.setVisibility(display ? VISIBLE : GONE);
    }

    public void setDisplayPersianDate(int year, int month, int day) {
        // The bounds are widened before setValue so the year lies inside the range. With a maximum
        // of 1503, a year of 1600 raises the maximum to 1600.
        if (year > yearNumberPicker.getMaxValue()) {
            setMaxYear(year);
        }
        if (year < yearNumberPicker.getMinValue()) {
            setMinYear(year);
        }
        yearNumberPicker.setValue(year);
        monthNumberPicker.setValue(month);
        dayNumberPicker.setValue(day);
        // The day range follows the month, so the change listener runs before the day is set again.
        new DatePickerValueChangeListener(this).onValueChange(monthNumberPicker, 0, month);
        // Posting puts the day setting on the view's message queue, so it runs after this call
        // returns and after work already queued.
        post(new PickerValueSetter(this, day, 2));
        // The date is recorded from the arguments, not read back from the pickers.
        selectedDate.setDate(year, month, day);
    }

    public void setDisplayDate(Date date) {
        PersianDate persianDate = new PersianDate(date.getTime());
        setDisplayPersianDate(persianDate.getYear(), persianDate.getMonth(), persianDate.getDay());
    }

    public void setMaxYear(int maxYear) {
        yearNumberPicker.setMaxValue(maxYear);
    }

    public void setMinYear(int minYear) {
        yearNumberPicker.setMinValue(minYear);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        // Only the date is saved. Year bounds and the description setting are not, and a restored
        // year outside the default span widens the bounds again.
        SavedState state = new SavedState(super.onSaveInstanceState());
        state.dateMillis = selectedDate.getTimeInMillis();
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // The cast expects the state produced by onSaveInstanceState above, and any other
        // Parcelable type throws ClassCastException.
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        setDisplayDate(new Date(savedState.dateMillis));
    }

    public static class SavedState extends View.BaseSavedState {
        /**
         * Parcelable needs a public static CREATOR to rebuild this state from a parcel.
         */
        public static final Parcelable.Creator<SavedState> CREATOR = new SavedStateCreator();
        public long dateMillis;

        public SavedState(Parcelable superState) {
            super(superState);
        }

        public SavedState(Parcel source) {
            super(source);
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            // The long comes after the base class's data, so a reader must read in that same
            // order.
            out.writeLong(dateMillis);
        }
    }
}
