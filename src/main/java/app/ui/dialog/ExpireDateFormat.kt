package app.ui.dialog

import formatting.formatExpireDate

/** The expiration date as the card requests send it (see formatting.formatExpireDate). */
fun formatExpireDate(date: String): String = date.formatExpireDate()
