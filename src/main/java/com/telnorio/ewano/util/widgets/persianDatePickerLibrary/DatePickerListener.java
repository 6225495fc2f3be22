package com.telnorio.ewano.util.widgets.persianDatePickerLibrary;

/**
 * Callback for date changes; the listener casts it to DateTextUpdater to reach its picker, view and
 * dialog.
 */
public interface DatePickerListener {
}
