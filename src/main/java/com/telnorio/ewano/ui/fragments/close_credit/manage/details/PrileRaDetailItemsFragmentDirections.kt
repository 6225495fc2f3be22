/*
 * Builds the three actions of the close-credit help items screen. Two carry no arguments and use
 * ActionOnlyNavDirections. The error screen's action packs its HTML and a flag into a Bundle
 * through the private Action class.
 */
package com.telnorio.ewano.ui.fragments.close_credit.manage.details

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.telnorio.ewano.R

/** Navigation actions of the close-credit help items screen, in Safe Args form. */
class PrileRaDetailItemsFragmentDirections private constructor() {
    /**
     * A private holder of an action id and a ready bundle, seen by callers only as NavDirections.
     */
    private class Action(override val actionId: Int, override val arguments: Bundle) : NavDirections

    companion object {
        fun actionPrileRaDetailItemsFragmentToPrileRaHelpFaqFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_prileRaDetailItemsFragment_to_prileRaHelpFaqFragment)

        /**
         * The destination must read the arguments under these exact keys, htmlCode and
         * isPPSDetail.
         */
        fun actionPrileRaDetailItemsFragmentToSomethingWentWrongFragmentNormalMode(
            htmlCode: String,
            isPPSDetail: Boolean
        ): NavDirections = Action(
            R.id.action_prileRaDetailItemsFragment_to_somethingWentWrongFragmentNormalMode,
            bundleOf("htmlCode" to htmlCode, "isPPSDetail" to isPPSDetail)
        )

        /**
         * Like the FAQ action, this one carries an empty argument bundle.
         */
        fun actionPrileRaDetailItemsFragmentToPrileRaDetailFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_prileRaDetailItemsFragment_to_prileRaDetailFragment)
    }
}
