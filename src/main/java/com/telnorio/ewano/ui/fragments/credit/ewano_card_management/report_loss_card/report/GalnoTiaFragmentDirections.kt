package com.telnorio.ewano.ui.fragments.credit.ewano_card_management.report_loss_card.report

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.telnorio.ewano.R

/** Navigation actions of the lost card report screen, in Safe Args form. */
class GalnoTiaFragmentDirections private constructor() {
    companion object {
        fun actionGalnoTiaFragmentToSuccessOfGalnoTiaFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_galnoTiaFragment_to_successOfGalnoTiaFragment)
    }
}
