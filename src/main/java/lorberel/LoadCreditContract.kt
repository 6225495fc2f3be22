/*
 * Collects the use case's getCreditContract flow into a LorbeRelAndContractCollector tagged 0,
 * suspending while collection runs.
 */
package lorberel

import com.telnorio.ewano.ui.fragments.credit.rules.LorbeRelAndContractViewModel

class LoadCreditContract(val viewModel: LorbeRelAndContractViewModel) {

    suspend operator fun invoke() {
        viewModel.walletBalanceUseCase.getCreditContract().collect(
            LorbeRelAndContractCollector(viewModel, 0)
        )
    }

}
