/*
 * Collects the use case's verifyContract flow into a LorbeRelAndContractCollector tagged 2 for the
 * same view model.
 */
package lorberel

import com.telnorio.ewano.ui.fragments.credit.rules.LorbeRelAndContractViewModel

class VerifyContract(val viewModel: LorbeRelAndContractViewModel) {

    suspend operator fun invoke() {
        viewModel.walletBalanceUseCase.verifyContract().collect(
            LorbeRelAndContractCollector(viewModel, 2)
        )
    }

}
