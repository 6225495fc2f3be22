package com.telnorio.ewano.util.widgets.persianDatePickerLibrary;

/** Date-changed callback of a dialog's picker: the dialog shows the new date in its title view. */
public final class DateTextUpdater implements DatePickerListener {
    public final Object picker;
    public final Object view;
    public final Object dialog;

    public DateTextUpdater(Object picker, Object view, Object dialog) {
        this.picker = picker;
        this.view = view;
        this.dialog = dialog;
    }
}
