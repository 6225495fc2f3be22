package app.wallet

import events.NavControllerHelper

/**
 * Carries a new amount string, with the helper built from zero.
 */
data class UpdateAmount(
    val amount: String
) : NavControllerHelper(0) {
    /** The carried value, as the wallet-to-wallet view model reads every event's. */
    val value: String get() = amount
}
