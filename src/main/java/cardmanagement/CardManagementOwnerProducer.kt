package cardmanagement

import com.telnorio.ewano.ui.fragments.card_management.add_update.CardManagementAddUpdateFragment

/** The add/edit card screen's view-model owner producer (the fragment itself; ProviderLambda 16). */
class CardManagementActionLambda(private val fragment: CardManagementAddUpdateFragment) : () -> CardManagementAddUpdateFragment {
    override fun invoke(): CardManagementAddUpdateFragment = fragment
}
