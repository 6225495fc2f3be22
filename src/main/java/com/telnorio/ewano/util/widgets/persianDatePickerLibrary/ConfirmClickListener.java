/*
 * Confirm button handler that passes the picker's current date to the dialog's listener when one
 * is set, then dismisses the dialog in either case.
 */
package com.telnorio.ewano.util.widgets.persianDatePickerLibrary;

import android.view.View;

public final class ConfirmClickListener implements View.OnClickListener {
    public final PersianDatePickerDialog dialog;
    public final CustomDatePicker datePicker;

    public ConfirmClickListener(PersianDatePickerDialog dialog, CustomDatePicker datePicker) {
        this.dialog = dialog;
        this.datePicker = datePicker;
    }

    @Override
    public final void onClick(View it) {
        PersianDatePickerDialog pickerDialog = this.dialog;
        PersianPickerListener callBack = pickerDialog.listener;
        if (callBack != null) {
            callBack.onDateSelected(this.datePicker.getPersianDate());
        }

        // Dismissal does not depend on the listener, so confirming with no listener still closes
        // the dialog.
        pickerDialog.dialog.dismiss();
    }
}
