package dates

import app.ui.dialog.PersianDateUtils

/** The Persian day and month name of a due date (PersianDateUtils.splitDateAndMonth), as the sheets call it. */
fun String?.splitDateAndMonth(): Pair<String, String?> = PersianDateUtils.splitDateAndMonth(this)

/** The time row of the card transfer confirmation: now, in the Persian calendar (the amount does not change it). */
fun getCurrentDateTimeTransfer(context: android.content.Context, amount: Long): String = PersianDateUtils.getPersianDateTimeNow()
