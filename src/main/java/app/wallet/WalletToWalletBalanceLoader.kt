/*
 * Collects the main wallet balance; the mode 0 collector stores it as maxTransferAmount and emits
 * it on messageEvents.
 */
package app.wallet

import com.telnorio.ewano.ui.fragments.wallet.WalletToWalletVM

class WalletToWalletBalanceLoader(private val viewModel: WalletToWalletVM) {
    suspend fun load() {
        viewModel.walletBalanceUseCase.getWalletMainBalance().collect(WalletToWalletViewModelCollector(viewModel, 0))
    }
}
