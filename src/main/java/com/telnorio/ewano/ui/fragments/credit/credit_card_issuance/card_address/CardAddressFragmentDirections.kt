/*
 * Builds the card delivery address screen's two global navigation actions: add or edit an address,
 * or choose how the card is received.
 */
package com.telnorio.ewano.ui.fragments.credit.credit_card_issuance.card_address

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.credit.credit_card_manage.AddressDetailsEntity

/** Navigation actions of the card delivery address screen, in Safe Args form. */
class CardAddressFragmentDirections private constructor() {
    private class Action(override val actionId: Int, override val arguments: Bundle) : NavDirections

    companion object {
        /**
         * The address may be null, and then it is stored as a null value under "address", with
         * isFromCredit beside it.
         */
        fun actionGlobalAddEditAddressFragment(address: AddressDetailsEntity?, isFromCredit: Boolean): NavDirections =
            Action(R.id.action_global_addEditAddressFragment, bundleOf("address" to address, "isFromCredit" to isFromCredit))

        /**
         * This action carries no arguments.
         */
        fun actionGlobalCardReceptionKindFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_cardReceptionKindFragment)
    }
}
