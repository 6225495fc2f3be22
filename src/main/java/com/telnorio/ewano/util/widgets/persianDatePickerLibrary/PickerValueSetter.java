/*
 * Runnable that, when run, sets one of a CustomDatePicker's three number pickers to a stored
 * value, choosing the picker by pickerIndex.
 */
package com.telnorio.ewano.util.widgets.persianDatePickerLibrary;

public final class PickerValueSetter implements Runnable {
    // 0 = year picker, 1 = month picker, anything else = day picker
    public final int pickerIndex;
    public final CustomDatePicker datePicker;
    public final int value;

    public PickerValueSetter(CustomDatePicker datePicker, int value, int ignored) {
        // This constructor always targets the day picker; its third argument is not read.
        this.pickerIndex = 2;
        this.datePicker = datePicker;
        this.value = value;
    }

    @Override
    public final void run() {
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

    /**
     * This overload lets the caller choose the year or month picker; the byte argument is not
     * read.
     */
    public PickerValueSetter(CustomDatePicker datePicker, int value, int pickerIndex, byte ignored) {
        this.pickerIndex = pickerIndex;
        this.datePicker = datePicker;
        this.value = value;
    }
}
