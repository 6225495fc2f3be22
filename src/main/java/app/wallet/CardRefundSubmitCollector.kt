/*
 * Collects the view model's error events flow into CardRefundCollector with case 5, suspending
 * while collection runs.
 */
package app.wallet

import com.telnorio.ewano.ui.fragments.wallet.CardRefundFragment

class CardRefundSubmitCollector(
    private val fragment: CardRefundFragment
) {
    suspend operator fun invoke() {
        fragment.viewModel.errorEventsFlow.flow.collect(CardRefundCollector(fragment, 5))
    }
}
