/*
 * Collects the main wallet balance id; the mode 1 collector stores it in currencyText on Success.
 */
package app.wallet

import com.telnorio.ewano.ui.fragments.wallet.WalletToWalletVM

class MainWalletBalanceIdLoader(private val viewModel: WalletToWalletVM) {
    suspend fun load() {
        viewModel.walletBalanceUseCase.getMainWalletBalanceId().collect(WalletToWalletViewModelCollector(viewModel, 1))
    }
}
