/*
 * Collects the view model's amount events flow into CardRefundCollector with case 4, suspending
 * while collection runs.
 */
package app.wallet

import com.telnorio.ewano.ui.fragments.wallet.CardRefundFragment

class CardRefundAmountEventsCollector(
    private val fragment: CardRefundFragment
) {
    suspend operator fun invoke() {
        fragment.viewModel.amountEventsFlow.flow.collect(CardRefundCollector(fragment, 4))
    }
}
