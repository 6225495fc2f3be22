package com.telnorio.ewano.ui.fragments.credit.credit_card_issuance.card_issuance_done

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.telnorio.ewano.R

/** Navigation actions of the card issuance done screen, in Safe Args form. */
class CardIssuanceDoneFragmentDirections private constructor() {
    companion object {
        fun actionCardIssuanceDoneFragmentToCreditFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_cardIssuanceDoneFragment_to_creditFragment)
    }
}
