package app.ui.dialog

/** A typed number with Persian or Arabic digits in ASCII digits, as the requests send it. */
fun String.normalizeDigits(): String = DateUtils.normalizeDigits(this)

fun String.normalizeNumber(): String = DateUtils.normalizeDigits(this)
