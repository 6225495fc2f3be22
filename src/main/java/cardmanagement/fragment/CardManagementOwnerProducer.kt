package cardmanagement.fragment

import com.telnorio.ewano.ui.fragments.card_management.CardManagementFragment

/** The card list screen's view-model owner producer, as ownerProducer() builds it (ProviderLambda 14). */
class CardManagementArgumentProvider(private val fragment: CardManagementFragment) : () -> CardManagementFragment {
    override fun invoke(): CardManagementFragment = ownerProducer(fragment)()
}
