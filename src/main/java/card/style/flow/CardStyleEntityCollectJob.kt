/*
 * Collects the view model's event flow for as long as the caller's coroutine runs, handing each
 * value to a kind 0 observer that reads it as a request state.
 */
package card.style.flow

import com.telnorio.ewano.ui.fragments.credit.credit_card_issuance.card_style.CardIssuanceStyleFragment

class CardStyleEntityCollectJob(
    private val fragment: CardIssuanceStyleFragment,
) {
    suspend fun collect() {
        fragment.viewModel.mutableEvents.collect(CardStyleStateObserver(fragment, 0))
    }
}
