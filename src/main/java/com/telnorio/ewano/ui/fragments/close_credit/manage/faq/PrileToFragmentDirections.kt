/*
 * Builds the close-credit FAQ screen's only navigation action and packs the chosen entry's boId
 * into its arguments bundle.
 */
package com.telnorio.ewano.ui.fragments.close_credit.manage.faq

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.telnorio.ewano.R

/** Navigation actions of the close-credit FAQ screen, in Safe Args form. */
class PrileToFragmentDirections private constructor() {
    /**
     * This class pairs an action id with a prebuilt bundle. It defines no equals, so two instances
     * compare by identity.
     */
    private class Action(override val actionId: Int, override val arguments: Bundle) : NavDirections

    companion object {
        fun actionPrileToFragmentToFAQDetailFragment(boId: String): NavDirections =
            Action(R.id.action_prileToFragment_to_FAQDetailFragment, bundleOf("boId" to boId))
    }
}
