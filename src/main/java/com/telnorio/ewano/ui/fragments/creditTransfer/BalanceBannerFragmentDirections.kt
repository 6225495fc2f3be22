/*
 * Builds the balance banner screen's navigation, either to credit activation with the banner's id,
 * title and wallet balance, or to a setup screen that takes no arguments.
 */
package com.telnorio.ewano.ui.fragments.creditTransfer

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.account.WalletBalanceEntity

/** Navigation actions of the balance banner screen, in Safe Args form. */
class BalanceBannerFragmentDirections private constructor() {
    /**
     * A plain action and bundle pair, private so that only the companion can create it.
     */
    private class Action(override val actionId: Int, override val arguments: Bundle) : NavDirections

    companion object {
        /**
         * walletBalanceEntity may be null, and bundleOf stores the null under its key.
         */
        fun actionBalanceBannerFragmentToActivationCreditFragment(
            id: String,
            title: String,
            walletBalanceEntity: WalletBalanceEntity?
        ): NavDirections = Action(
            R.id.action_balanceBannerFragment_to_activationCreditFragment,
            bundleOf("id" to id, "title" to title, "walletBalanceEntity" to walletBalanceEntity)
        )

        /**
         * This action carries no arguments.
         */
        fun actionBalanceBannerFragmentToSetupPrileRaMM(): NavDirections =
            ActionOnlyNavDirections(R.id.action_balanceBannerFragment_to_setupPrileRaMM)
    }
}
