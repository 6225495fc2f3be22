/*
 * Builds the one action from the card transfer details screen to its receipt. It packs the
 * transfer's outcome into a Bundle that CardTransferInvoiceFragment reads back with getBoolean and
 * getString.
 */
package com.telnorio.ewano.ui.fragments.card_transfer

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.telnorio.ewano.R

/** Navigation actions of the card transfer details screen, in Safe Args form. */
class CardTransferPDPFragmentDirections private constructor() {
    /**
     * Holds an action id and a ready bundle, and is private so callers see only NavDirections.
     */
    private class Action(override val actionId: Int, override val arguments: Bundle) : NavDirections

    companion object {
        /**
         * These keys must match the receipt's reads exactly. A renamed key shows null text, or for
         * isSuccessful the failed status, since getBoolean defaults to false.
         */
        fun actionCardTransferPDPFragmentToCardTransferInvoiceFragment(
            isSuccessful: Boolean,
            referenceNumber: String,
            trackingNumber: String,
            transactionDate: String,
            description: String
        ): NavDirections = Action(
            R.id.action_cardTransferPDPFragment_to_cardTransferInvoiceFragment,
            bundleOf(
                "isSuccessful" to isSuccessful, "referenceNumber" to referenceNumber,
                "trackingNumber" to trackingNumber, "transactionDate" to transactionDate,
                "description" to description
            )
        )
    }
}
