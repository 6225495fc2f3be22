/*
 * Collects the origin bank cards flow into a CardRefundViewModelCollector with case index 1.
 */
package app.wallet

import com.telnorio.ewano.ui.fragments.wallet.CardRefundFragmentVM

class BankCardsCollector(
    private val viewModel: CardRefundFragmentVM
) {
    suspend fun invoke() {
        viewModel.bankCardUseCase.getOriginBankCards().collect(
            CardRefundViewModelCollector(viewModel, 1)
        )
    }
}
