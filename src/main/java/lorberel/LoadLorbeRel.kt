package lorberel

import com.telnorio.ewano.ui.fragments.credit.rules.LorbeRelAndContractViewModel

class LoadLorbeRel(val viewModel: LorbeRelAndContractViewModel) {
    suspend operator fun invoke() {
        // Tag 1 marks the collector's results as coming from getLorbeRel.
        viewModel.walletBalanceUseCase.getLorbeRel().collect(
            LorbeRelAndContractCollector(viewModel, 1)
        )
    }
}
