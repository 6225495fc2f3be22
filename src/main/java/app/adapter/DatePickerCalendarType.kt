package app.adapter

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import com.wdullaer.materialdatetimepicker.date.f_2

/** The picker's calendar type (the fork's j1): the served DatePickerDialog has no such setting and counts in the Gregorian calendar. */
val DatePickerDialog.j1: f_2 get() = f_2.GREGORIAN
