package app.validation

import app.ui.dialog.IranValidationUtils

/** The card number check of the card screens, in the receiver form their split-out bodies call. */
fun String.isValidCardNumber() = IranValidationUtils.isValidCardNumber(this)
