package util

import app.ui.dialog.DateUtils

/** [text] with Persian and Arabic-Indic digits as ASCII digits (DateUtils.normalizeDigits); the credit transfer form sends its fields through it. */
fun normalizeText(text: String): String = DateUtils.normalizeDigits(text)
