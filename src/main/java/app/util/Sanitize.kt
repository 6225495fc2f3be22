package app.util

import digits.normalizeDigitsDefault

/** Typed input with its Persian or Arabic digits as ASCII digits, as the card screens store it. */
fun sanitize(value: String): String = value.normalizeDigitsDefault()
