/*
 * Picker formatter that renders a value as its decimal string converted by
 * DateUtils.toPersianDigits; each kind takes the same path.
 */
package com.telnorio.ewano.util.widgets.persianDatePickerLibrary;

import android.widget.NumberPicker;

import app.ui.dialog.DateUtils;

public final class PersianNumberFormatter implements NumberPicker.Formatter {
    public final int kind;

    public PersianNumberFormatter(int kind) {
        this.kind = kind;
    }

    @Override
    public final String format(int value) {
        // Example: 14 becomes the string "14" before digit conversion, whatever kind holds.
        switch (this.kind) {
            case 0:
                return DateUtils.INSTANCE.toPersianDigits("" + value);
            case 1:
                return DateUtils.INSTANCE.toPersianDigits("" + value);
            default:
                return DateUtils.INSTANCE.toPersianDigits("" + value);
        }
    }
}
