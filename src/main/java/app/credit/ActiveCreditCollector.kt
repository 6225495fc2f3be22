/*
 * Collects the wallet use case's active-credit flow, sending each emission to a
 * MivaBexViewModelCollector built with case index 0.
 */
package app.credit

import com.telnorio.ewano.ui.fragments.credit.activation.MivaBexViewModel

class ActiveCreditCollector(
    private val viewModel: MivaBexViewModel
) {

    suspend fun invoke() {
        viewModel.walletBalanceUseCase.activeCredit().collect(
            MivaBexViewModelCollector(
                caseIndex = 0 ,
                viewModel = viewModel
            )
        )
    }
}
