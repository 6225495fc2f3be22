package app.formatting

import app.helpers.formatWithThousandsSeparators
import app.ui.dialog.AppDownloader

/** Digits in their Latin form, as the card screens encrypt them (see CardBalanceFragmentVM.requestBalanceInquiry). */
fun encodeDigits(text: String): String = AppDownloader.normalizeDigits(text)

/** An amount with thousands separators. */
fun String.formatAmount(): String = formatWithThousandsSeparators()
