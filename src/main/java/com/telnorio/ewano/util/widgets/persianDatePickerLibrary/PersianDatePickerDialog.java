/*
 * Shows a Persian date picker in a plain dialog or a bottom sheet, built fresh on each show() call
 * from public fields set beforehand. show() bounds and seeds a CustomDatePicker, then gives the
 * picker, a title TextView and this dialog to the date-changed, today and confirm listeners. It
 * lays out the title, picker and button row vertically. The dialog field is assigned inside
 * show(), and the cancel button's lambda reads it at click time.
 */
package com.telnorio.ewano.util.widgets.persianDatePickerLibrary;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.telnorio.ewano.R;

/**
 * Dialog around a {@link CustomDatePicker}: a title with the selected date, the picker and the
 * today, confirm and cancel buttons. Years of 0 or less leave the picker's bounds as they are.
 */
public class PersianDatePickerDialog {
    private final Context context;
    public PersianPickerListener listener;
    public Dialog dialog;
    /**
     * An initialYear of 0 keeps today's date, and initialMonth and initialDay are then not read.
     */
    public int initialYear;
    public int initialMonth;
    public int initialDay;
    public int minYear;
    public int maxYear;
    /**
     * Colours default to 0, which as an ARGB int is fully transparent.
     */
    public int backgroundColor;
    public int titleColor;
    public int actionTextColor;
    public int displayMode;
    public boolean showTodayButton;
    public boolean cancelable = true;
    public boolean showInBottomSheet;

    public PersianDatePickerDialog(Context context) {
        this.context = context;
    }

    public void updateDateText(TextView textView, PersianDate persianDate) {
        textView.setText(persianDate.toDisplayString());
    }

    public void show() {
        CustomDatePicker picker = new CustomDatePicker(context);
        // Bounds are applied before the initial date, which can still widen them. For example,
        // maxYear 1410 with initialYear 1420 ends with 1420 as the maximum.
        if (maxYear > 0) {
            picker.setMaxYear(maxYear);
        }
        if (minYear > 0) {
            picker.setMinYear(minYear);
        }
        if (initialYear > 0) {
            picker.setDisplayPersianDate(initialYear, initialMonth, initialDay);
        }
        TextView title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        title.setTextColor(titleColor);
        picker.onDateChangedListener = new DateTextUpdater(picker, title, this);
        // The title gets its first text now from the picker's current date.
        updateDateText(title, picker.getPersianDate());

        LinearLayout buttons = new LinearLayout(context);
        Button today = addButton(buttons, R.string.persian_picker_today);
        today.setVisibility(showTodayButton ? Button.VISIBLE : Button.GONE);
        today.setOnClickListener(new TodayClickListener(this, picker, title));
        addButton(buttons, android.R.string.ok).setOnClickListener(new ConfirmClickListener(this, picker));
        // The dialog field is assigned below before show(), so it is set by the time a click can
        // happen.
        addButton(buttons, android.R.string.cancel).setOnClickListener(v -> dialog.dismiss());

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(backgroundColor);
        root.addView(title);
        root.addView(picker);
        root.addView(buttons);
        // Each call replaces the previous dialog reference with a new instance.
        dialog = showInBottomSheet ? new BottomSheetDialog(context) : new Dialog(context);
        dialog.setContentView(root);
        dialog.setCancelable(cancelable);
        dialog.show();
    }

    private Button addButton(LinearLayout parent, int text) {
        Button button = new Button(context);
        button.setText(text);
        button.setTextColor(actionTextColor);
        parent.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        return button;
    }
}
