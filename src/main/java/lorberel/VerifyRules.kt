/*
 * Collects the use case's verifyRules flow into a LorbeRelAndContractCollector tagged 3,
 * suspending while collection runs.
 */
package lorberel

import com.telnorio.ewano.ui.fragments.credit.rules.LorbeRelAndContractViewModel

class VerifyRules(val viewModel: LorbeRelAndContractViewModel) {
    suspend operator fun invoke() {
        viewModel.walletBalanceUseCase.verifyRules().collect(
            LorbeRelAndContractCollector(viewModel, 3)
        )
    }
}
