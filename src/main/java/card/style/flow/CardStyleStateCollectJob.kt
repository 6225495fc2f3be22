/*
 * Collects the view model's status flow, passing each value to a collector that updates the style
 * list, the button and the error state.
 */
package card.style.flow

import com.telnorio.ewano.ui.fragments.credit.credit_card_issuance.card_style.CardIssuanceStyleFragment

class CardStyleStateCollectJob(
    private val fragment: CardIssuanceStyleFragment,
) {
    suspend fun collect() {
        fragment.viewModel.mutableStatus.collect(CardStyleStateCollector(fragment))
    }
}
