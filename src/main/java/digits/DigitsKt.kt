package digits

import app.ui.dialog.DateUtils

/** The text with Persian and Arabic-Indic digits as ASCII digits (DateUtils.normalizeDigitsDefault). */
fun String.normalizeDigitsDefault(): String = DateUtils.normalizeDigitsDefault(this)
