package com.telnorio.ewano.ui.fragments.credit.ewano_card_management.report_loss_card.result

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.telnorio.ewano.R

/** Navigation actions of the lost card report result screen, in Safe Args form. */
class SuccessOfGalnoTiaFragmentDirections private constructor() {
    companion object {
        fun actionSuccessOfGalnoTiaFragmentToCreditManagementCardFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_successOfGalnoTiaFragment_to_creditManagementCardFragment)
    }
}
