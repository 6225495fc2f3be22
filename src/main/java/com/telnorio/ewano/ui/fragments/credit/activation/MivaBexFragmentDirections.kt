/*
 * Builds the credit activation screen's navigation actions: a top-up route with seven arguments,
 * rules and contract routes, a route back to the same screen and a result route.
 */
package com.telnorio.ewano.ui.fragments.credit.activation

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.telnorio.ewano.R

/** Navigation actions of the credit activation screen, in Safe Args form. */
class MivaBexFragmentDirections private constructor() {
    private class Action(override val actionId: Int, override val arguments: Bundle) : NavDirections

    companion object {
        /**
         * Each parameter goes under a key of the same name. A null selectedTopUp or mahanCode is
         * stored as a null value, not left out.
         */
        fun actionNavCreditFragmentToTopUpFragment(
            selectedTopUp: String?,
            fromEwano: Boolean,
            showRegisterInMahan: Boolean,
            plastic: Boolean,
            showAutoMahan: Boolean,
            mahanCode: String?,
            registerPlacement: Boolean
        ): NavDirections = Action(
            R.id.actionToTopUpFragment,
            bundleOf(
                "selectedTopUp" to selectedTopUp, "fromEwano" to fromEwano,
                "showRegisterInMahan" to showRegisterInMahan, "plastic" to plastic,
                "showAutoMahan" to showAutoMahan, "mahanCode" to mahanCode,
                "registerPlacement" to registerPlacement
            )
        )

        /**
         * The rules and contract routes build identical bundles (title, isFromTopUp) and differ
         * only in action id.
         */
        fun actionMivaBexFragmentToRulesFragment(title: String, isFromTopUp: Boolean): NavDirections =
            Action(R.id.actionToRules, bundleOf("title" to title, "isFromTopUp" to isFromTopUp))

        fun actionMivaBexFragmentToContractFragment(title: String, isFromTopUp: Boolean): NavDirections =
            Action(R.id.actionToContractFragment, bundleOf("title" to title, "isFromTopUp" to isFromTopUp))

        /**
         * Routes without arguments use ActionOnlyNavDirections, whose arguments bundle is empty.
         */
        fun actionMivaBexFragmentSelf(): NavDirections = ActionOnlyNavDirections(R.id.action_mivaBexFragment_self)

        fun actionMivaBexFragmentToMivaBexResultFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_to_mivaBexResultFragment)
    }
}
