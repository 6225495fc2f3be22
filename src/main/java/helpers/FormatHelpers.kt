package helpers

import app.helpers.formatWithThousandsSeparators
import app.helpers.insertDashesEvery4

/** A card number for display, in dash-separated groups of four. */
fun formatCardNumber(cardNumber: String): String = cardNumber.insertDashesEvery4()

/** An amount for display, with ',' between thousands. */
fun formatAmount(amount: String): String = amount.formatWithThousandsSeparators()
