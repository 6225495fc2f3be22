/*
 * Loads the contract for the current credit account and feeds each flow emission to
 * ResultFlowCollector with code 1, where activation uses code 0.
 */
package app.prilera.activation

import com.telnorio.ewano.ui.fragments.close_credit.activation.steps.ResultViewModel

class ResultContractLoader(private val viewModel: ResultViewModel) {
    suspend operator fun invoke() {
        val useCase = viewModel.prileRaUseCase
        val creditAccountId = useCase.getCreditAccountId()
        useCase.getPrileRaContract(creditAccountId).collect(ResultFlowCollector(viewModel, 1))
    }
}
