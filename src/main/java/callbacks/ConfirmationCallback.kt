package callbacks

/** Runs when the wallet transfer confirmation sheet is confirmed (the screen's confirmationCallback). */
typealias ConfirmationCallback = () -> Unit
