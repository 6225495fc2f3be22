package app.credit.detail

import android.app.Activity
import app.ui.dialog.DateUtils
import com.telnorio.ewano.util.widgets.persianDatePickerLibrary.PersianDatePickerDialog

/** Opens the Persian date picker on [activity]; a [date] given as year/month/day is its first shown day. */
fun DateUtils.show(date: String, activity: Activity) = PersianDatePickerDialog(activity).apply {
    date.split("/").mapNotNull { it.toIntOrNull() }.takeIf { it.size == 3 }?.let { (year, month, day) ->
        initialYear = year
        initialMonth = month
        initialDay = day
    }
}.show()
