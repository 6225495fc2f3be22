package app.wallet

import events.NavControllerHelper

/**
 * Carries a new phone number string, with the helper built from zero.
 */
data class UpdatePhoneNumber(
    val phoneNumber: String
) : NavControllerHelper(0)
