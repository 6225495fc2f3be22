package com.telnorio.ewano.util.widgets.persianDatePickerLibrary;

/** Receives the date confirmed in a {@link PersianDatePickerDialog}. */
public interface PersianPickerListener {
    void onDateSelected(PersianDate persianDate);
}
