/*
 * Builds the reissue request screen's navigation to its result screen, packing the message, code
 * and selected card uid into one bundle.
 */
package com.telnorio.ewano.ui.fragments.credit.ewano_card_management.request_new_card.request

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.telnorio.ewano.R

/** Navigation actions of the card reissue request screen, in Safe Args form. */
class CreditCardReissueFragmentDirections private constructor() {
    /**
     * A plain action and bundle pair, private so that only the companion can create it.
     */
    private class Action(override val actionId: Int, override val arguments: Bundle) : NavDirections

    companion object {
        /**
         * Each call builds a new bundle. Its three string keys must match the argument names the
         * destination declares.
         */
        fun actionCreditCardReissueFragmentToCardReissueResultFragment(
            resultMessage: String,
            resultCode: String,
            selectedCreditCardUid: String
        ): NavDirections = Action(
            R.id.action_creditCardReissueFragment_to_cardReissueResultFragment,
            bundleOf("resultMessage" to resultMessage, "resultCode" to resultCode, "selectedCreditCardUid" to selectedCreditCardUid)
        )
    }
}
