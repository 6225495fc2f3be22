/*
 * Delegates to walletBalanceUseCase.updateWalletBalance, suspending until that call returns.
 */
package app.prilera.activation

import com.telnorio.ewano.ui.fragments.close_credit.activation.steps.ResultViewModel

suspend fun ResultViewModel.updateWalletBalance() {
    walletBalanceUseCase.updateWalletBalance()
}
