/*
 * Collects the origin bank cards flow into a CardRefundViewModelCollector with case index 0.
 */
package app.wallet

import com.telnorio.ewano.ui.fragments.wallet.CardRefundFragmentVM

class OriginBankCardsCollector(
    private val viewModel: CardRefundFragmentVM
) {
    suspend fun invoke() {
        viewModel.bankCardUseCase.getOriginBankCards().collect(
            CardRefundViewModelCollector(viewModel, 0)
        )
    }
}
