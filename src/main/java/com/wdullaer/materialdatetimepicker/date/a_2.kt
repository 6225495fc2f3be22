package com.wdullaer.materialdatetimepicker.date

// The date picker's controller and its calendar day (public in materialdatetimepicker), under the
// names app.adapter.MultiTypeAdapter's month pages use.
typealias a_2 = DatePickerController
typealias l_2 = MonthAdapter.CalendarDay
