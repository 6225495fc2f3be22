/*
 * Builds the wallet-to-wallet screen's navigation directions; the actions with arguments pack them
 * into a Bundle through the private Action class, and the service action passes nothing.
 */
package com.telnorio.ewano.ui.fragments.wallet

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.telnorio.ewano.R

/** Navigation actions of the wallet-to-wallet transfer screen, in Safe Args form. */
class WalletToWalletFragmentDirections private constructor() {
    private class Action(override val actionId: Int, override val arguments: Bundle) : NavDirections

    companion object {
        /**
         * The bottom sheet reads its text from the "title" and "description" keys, so these keys
         * must match its argument names.
         */
        fun actionToDescriptionBottomSheet(title: String, description: String): NavDirections =
            Action(R.id.action_to_descriptionBottomSheet, bundleOf("title" to title, "description" to description))

        fun actionToServiceFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_to_serviceFragment)

        /**
         * The id array is stored under "transActionId", not "id", so the invoice screen finds it
         * only under that exact key; the array goes into the Bundle as a String array.
         */
        fun actionToInvoiceFragment(id: Array<String>, invoiceType: String, invoiceTypeName: String): NavDirections =
            Action(
                R.id.action_to_invoiceFragment,
                bundleOf("transActionId" to id, "invoiceType" to invoiceType, "invoiceTypeName" to invoiceTypeName)
            )
    }
}
