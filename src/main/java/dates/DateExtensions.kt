package dates

import app.ui.dialog.PersianDateUtils

/** The Persian day and month name of a due date (PersianDateUtils.splitDateAndMonth), as the sheets call it. */
fun String?.splitDateAndMonth(): Pair<String, String?> = PersianDateUtils.splitDateAndMonth(this)
