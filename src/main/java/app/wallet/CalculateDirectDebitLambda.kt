/*
 * Runs the view model's direct debit calculation for one contract and passes each emitted value to
 * WalletIncreaseViewModelCollector.
 */
package app.wallet

import com.telnorio.ewano.core.data.source.entity.account.WalletDirectDebitEntity
import com.telnorio.ewano.ui.fragments.wallet.WalletIncreaseFragmentVM

/**
 * Runs the direct debit calculation and collects its results.
 */
class CalculateDirectDebitLambda(
    private val viewModel: WalletIncreaseFragmentVM,
    private val contractId: String,
    private val entity: WalletDirectDebitEntity?
) {

    suspend operator fun invoke() {
        // collect suspends invoke until the use case's flow completes, and entity is passed
        // through as given, even when null.
        viewModel.calculateWithDireDebitUseCase.calculate(contractId, entity)
            .collect(WalletIncreaseViewModelCollector(viewModel, 0))
    }
}
