/*
 * Activates the credit contract: it reads the credit account id from the view model's use case,
 * then passes each emission of the activation flow to StateCollector with code 10.
 */
package app.prilera.activation

import app.cardselection.StateCollector
import com.telnorio.ewano.ui.fragments.close_credit.activation.steps.ActivationResultVM

class ActivationContractActivator(private val viewModel: ActivationResultVM) {
    suspend operator fun invoke() {
        val useCase = viewModel.prileRaUseCase
        val creditAccountId = useCase.getCreditAccountId()
        useCase.activateContract(creditAccountId).collect(StateCollector(viewModel, 10))
    }
}
