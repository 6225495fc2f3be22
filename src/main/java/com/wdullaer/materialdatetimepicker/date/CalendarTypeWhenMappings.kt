package com.wdullaer.materialdatetimepicker.date

/** The calendar a date picker counts in (the app's picker fork has this setting; the served 4.2.3 has not). */
enum class f_2 { GREGORIAN, JALALI }

/** The `when` on a picker's calendar type in app.adapter.MultiTypeAdapter: case 1 is the Persian (JALALI) type. */
object CalendarTypeWhenMappings {
    @JvmField
    val `$SwitchMap$com$wdullaer$materialdatetimepicker$date$f_2` = IntArray(f_2.values().size).also { it[f_2.JALALI.ordinal] = 1 }
}
