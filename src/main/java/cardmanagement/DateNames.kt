package cardmanagement

import app.ui.dialog.PersianDateUtils

// The date helper's companion functions, as the card form's bodies call them on the instance.
internal fun PersianDateUtils.getTodayPersian() = PersianDateUtils.getTodayPersian()
internal fun PersianDateUtils.toPersianDate(date: String?) = PersianDateUtils.toPersianDate(date)
