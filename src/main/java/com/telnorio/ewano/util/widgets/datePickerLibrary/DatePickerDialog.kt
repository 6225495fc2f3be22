/*
 * Shows a centered dialog with two wheel pickers, one for years and one for Persian month names.
 * onCreateView inflates the layout, checks the six required children in a fixed order and only
 * then keeps the view binding. onViewCreated sizes the window and fills both wheels through that
 * binding, so it relies on onCreateView having succeeded.
 */
package com.telnorio.ewano.util.widgets.datePickerLibrary

import app.ui.dialog.DateUtils
import com.telnorio.ewano.databinding.DatePickerDialogBinding

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.DialogFragment

import androidx.viewbinding.ViewBindings
import com.telnorio.ewano.R

class DatePickerDialog : DialogFragment() {
    /**
     * Set only after every required child is found. onViewCreated dereferences it with !!.
     */
    private var binding: DatePickerDialogBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates with no parent, using neither the inflater nor the container passed in. The
        // root must be a LinearLayout, or the cast below throws ClassCastException.
        val rootView: View = LayoutInflater.from(getContext()).inflate(R.layout.date_picker_dialog, null, false)
        val layout = rootView as LinearLayout

        // Holds the ID currently being checked, so the exception below names the first child that
        // is missing.
        var missingViewId = R.id.btnCancel

        // A child that exists but has a different type fails its cast with ClassCastException
        // before this null check runs.
        if ((ViewBindings.findChildViewById(rootView, R.id.btnCancel) as TextView?) != null) {
            missingViewId = R.id.btnConfirm
            if ((ViewBindings.findChildViewById(rootView, R.id.btnConfirm) as AppCompatButton?) != null) {
                missingViewId = R.id.btnDismis
                if ((ViewBindings.findChildViewById(rootView, R.id.btnDismis) as AppCompatButton?) != null) {
                    missingViewId = R.id.btnNow
                    if ((ViewBindings.findChildViewById(rootView, R.id.btnNow) as AppCompatButton?) != null) {
                        missingViewId = R.id.wheelPicker1
                        val wheelPicker1 = ViewBindings.findChildViewById(rootView, R.id.wheelPicker1) as NumberPickerView?
                        if (wheelPicker1 != null) {
                            missingViewId = R.id.wheelPicker2
                            val wheelPicker2 =
                                ViewBindings.findChildViewById(rootView, R.id.wheelPicker2) as NumberPickerView?
                            if (wheelPicker2 != null) {
                                // Reached only when all six lookups return a view.
                                binding = DatePickerDialogBinding.bind(layout)
                                return layout
                            }
                        }
                    }
                }
            }
        }
        // Example: if btnConfirm is absent, missingViewId is still R.id.btnConfirm here, and the
        // message carries its full resource name.
        val name = rootView.getResources().getResourceName(missingViewId)
        throw NullPointerException("Missing required view with ID: " + name)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val widthPixels =
            getContext()?.getResources()!!.getDisplayMetrics().widthPixels
        // Both !! throw if the fragment has no dialog or the dialog has no window yet.
        val dialogWindow = getDialog()!!.getWindow()!!
        dialogWindow.setBackgroundDrawable(ColorDrawable(Color.WHITE))

        // Example: a screen 1080 pixels wide gives (1080 * 0.95).toInt() = 1026 pixels.
        dialogWindow.setLayout(((widthPixels * 0.95).toInt()), ViewGroup.LayoutParams.WRAP_CONTENT)
        dialogWindow.getAttributes().gravity = Gravity.CENTER
        // Touching outside the window cancels the dialog.
        getDialog()!!.setCanceledOnTouchOutside(true)

        // Replaces the white background set above.
        getDialog()?.getWindow()?.setBackgroundDrawableResource(R.drawable.dialog_bg_transparent)

        val wheelPicker1 = binding!!.wheelPicker1
        val yearList: MutableList<String> = ArrayList<String>()

        // Builds 102 labels for years 1300 to 1401 inclusive, so index i holds year 1300 + i.
        for (i in 1300..1401) {
            val y: String = DateUtils.toPersianDigits(i.toString())
            yearList.add(y)
        }
        yearList.toString()
        wheelPicker1.setDisplayedValues(yearList.toTypedArray<String>()) // list to string array

        // Month names
        val wheelPicker2 = binding!!.wheelPicker2

        // Each label has the month name in parentheses and its number in Persian digits, in
        // calendar order, so index + 1 is the month number.
        val months: Array<String?> = arrayOf<String?>(
            "(فروردین)  ۰۱", "(اردیبهشت)  ۰۲", "(خرداد)  ۰۳", "(تیر)  ۰۴", "(مرداد)  ۰۵",
            "(شهریور)  ۰۶", "(مهر)  ۰۷", "(آبان)  ۰۸", "(آذر)  ۰۹", "(دی)  ۱۰", "(بهمن)  ۱۱", "(اسفند)  ۱۲"
        )

        wheelPicker2.setDisplayedValues(months)

        wheelPicker1.setWrapSelectorWheel(true)
        // 101 is the last index of the 102 year labels.
        wheelPicker1.setMaxValue(101)

        wheelPicker2.setWrapSelectorWheel(true)
        // 11 is the last index of the 12 month labels.
        wheelPicker2.setMaxValue(11)
    }
}
