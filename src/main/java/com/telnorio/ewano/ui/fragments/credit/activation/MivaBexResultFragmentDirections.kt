package com.telnorio.ewano.ui.fragments.credit.activation

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.telnorio.ewano.R

/** Navigation actions of the credit activation result screen, in Safe Args form. */
class MivaBexResultFragmentDirections private constructor() {
    companion object {
        fun actionMivaBexResultFragmentToHomeFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_mivaBexResultFragment_to_homeFragment)
    }
}
