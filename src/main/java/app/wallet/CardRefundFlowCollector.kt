/*
 * Collects the view model's info dialog state flow into CardRefundCollector with case 3,
 * suspending while collection runs.
 */
package app.wallet

import com.telnorio.ewano.ui.fragments.wallet.CardRefundFragment

class CardRefundFlowCollector(
    private val fragment: CardRefundFragment
) {
    suspend operator fun invoke() {
        fragment.viewModel.infoDialogStateFlow.flow.collect(CardRefundCollector(fragment, 3))
    }
}
