/*
 * Handles both buttons of DayPickerDialog. ACTION_CANCEL only dismisses. Any other type reads the
 * picker's index, maps it through dayValues, reports the day and whether the index moved, and then
 * dismisses.
 */
package app.text.spans

import android.view.View

class DayPickerButtonListener(
        val calendarDialog: DayPickerDialog,
        val type: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            ACTION_CANCEL -> calendarDialog.dismiss()
            else -> {
                // The picker's value is an index into dayValues, because the dialog sets its range
                // to 0..size-1.
                val selectedValue = calendarDialog.binding.numberPicker.value
                val selectedDay = calendarDialog.dayValues[selectedValue]
                // For example, the dialog opens on index 1 (day 10). Submitting index 2 reports
                // day 15 with isChanged true.
                val isChanged = selectedValue != calendarDialog.selectedIndex
                calendarDialog.onDayPicked(selectedDay, isChanged)
                calendarDialog.dismiss()
            }
        }
    }

    companion object {
        const val ACTION_CANCEL = 0
        /**
         * Any value other than 0 takes the submit path.
         */
        const val ACTION_SUBMIT = 1
    }
}
