/*
 * Builds the rules screen's two outgoing navigation actions, and each one carries a token that may
 * be null.
 */
package com.telnorio.ewano.ui.fragments.close_credit.manage.rules

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.telnorio.ewano.R

/** Navigation actions of the close-credit rules screen, in Safe Args form. */
class PrileRaRulesAndContractFragmentDirections private constructor() {
    private class Action(override val actionId: Int, override val arguments: Bundle) : NavDirections

    companion object {
        /**
         * A null token is stored as a null value. PrileRaRulesAndContractFragmentArgs.fromBundle
         * would read that back as an empty string.
         */
        fun actionGlobalTermsFragmentToOnBoardingFragment(isFromCreateAccount: Boolean, token: String?): NavDirections =
            Action(
                R.id.action_global_termsFragment_to_onBoardingFragment,
                bundleOf("isFromCreateAccount" to isFromCreateAccount, "token" to token)
            )

        /**
         * This action carries only the token, without an isFromCreateAccount flag.
         */
        fun actionTermsFragmentToPrileRaAmountFragment(token: String?): NavDirections =
            Action(R.id.action_termsFragment_to_prileRaAmountFragment, bundleOf("token" to token))
    }
}
