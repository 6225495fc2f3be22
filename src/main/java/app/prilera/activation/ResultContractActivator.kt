/*
 * Activates the contract for the result screen. It reads the credit account id, then collects the
 * activation flow into ResultFlowCollector with code 0.
 */
package app.prilera.activation

import com.telnorio.ewano.ui.fragments.close_credit.activation.steps.ResultViewModel

class ResultContractActivator(private val viewModel: ResultViewModel) {
    suspend operator fun invoke() {
        val useCase = viewModel.prileRaUseCase
        val creditAccountId = useCase.getCreditAccountId()
        useCase.activateContract(creditAccountId).collect(ResultFlowCollector(viewModel, 0))
    }
}
