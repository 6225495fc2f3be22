package app.wallet

import events.NavControllerHelper

/**
 * Carries a new phone number string, with the helper built from zero.
 */
data class UpdatePhoneNumber(
    val phoneNumber: String
) : NavControllerHelper(0) {
    /** The carried value, as the wallet-to-wallet view model reads every event's. */
    val value: String get() = phoneNumber
}
