/*
 * Runnable that, when run, sets the year, month or day number picker of a CustomDatePicker to the
 * given value, chosen by the pickerIndex fixed at construction.
 */
package com.telnorio.ewano.util.widgets.persianDatePickerLibrary;

public final class PickerValueUpdater implements Runnable {
    // 0 = year picker, 1 = month picker, anything else = day picker
    public final int pickerIndex;
    public final CustomDatePicker datePicker;
    public final int value;

    public PickerValueUpdater(CustomDatePicker datePicker, int value, int pickerIndex) {
        this.pickerIndex = pickerIndex;
        this.datePicker = datePicker;
        this.value = value;
    }

    @Override
    public final void run() {
        // Example: index 1 with value 7 sets the month picker to 7.
        switch (this.pickerIndex) {
            case 0:
                this.datePicker.yearNumberPicker.setValue(this.value);
                return;
            case 1:
                this.datePicker.monthNumberPicker.setValue(this.value);
                return;
            default:
                this.datePicker.dayNumberPicker.setValue(this.value);
                return;
        }
    }
}
