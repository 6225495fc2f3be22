package app.wallet

import helpers.NavControllerHelper

/**
 * Carries a new phone number string, with the helper built from zero.
 */
data class UpdatePhoneNumber(
    val phoneNumber: String
) : NavControllerHelper(0)
