package app.ui.dialog

/** The Persian date and the "HH:mm" time of an ISO timestamp; see PersianDateUtils.toPersianDateAndTime. */
fun String?.toPersianDateAndTime(): Pair<String, String> = PersianDateUtils.toPersianDateAndTime(this)
