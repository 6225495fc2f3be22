package com.telnorio.ewano.ui.fragments.close_credit.manage.result

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.telnorio.ewano.R

/** Navigation actions of the close-credit result screen, in Safe Args form. */
class PrileRaExitResultFragmentDirections private constructor() {
    companion object {
        fun actionResultFragmentToHomeFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_prileRaExitResultFragment_to_homeFragment)
    }
}
