/*
 * Callback for receiving a picked date as year, month and day.
 */
package com.telnorio.ewano.core.util.calendar

interface DatePickerListener {
    fun onSelectDateTime(
        year: Int,
        monthOfYear: Int,
        dayOfMonth: Int,
    )
}
