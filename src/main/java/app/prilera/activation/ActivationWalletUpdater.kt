/*
 * Refreshes the wallet balance through the view model's wallet use case and suspends until that
 * update returns.
 */
package app.prilera.activation

import com.telnorio.ewano.ui.fragments.close_credit.activation.steps.ActivationResultVM

class ActivationWalletUpdater(private val viewModel: ActivationResultVM) {
    suspend operator fun invoke() {
        viewModel.walletBalanceUseCase.updateWalletBalance()
    }
}
