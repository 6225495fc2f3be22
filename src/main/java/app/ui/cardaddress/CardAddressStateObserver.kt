/*
 * Suspends while collecting the fragment view model's creditInfoUpdates into a
 * CardAddressCollector with code 2.
 */
package app.ui.cardaddress

import com.telnorio.ewano.ui.fragments.credit.credit_card_issuance.card_address.CardAddressFragment

class CardAddressStateObserver(
    private val fragment: CardAddressFragment
) {
    suspend fun observe() {
        fragment.viewModel.creditInfoUpdates.collect(
            CardAddressCollector(fragment, 2)
        )
    }
}
