/*
 * Streams the in-memory or locally stored wallet balance into WalletIncreaseViewModelCollector
 * case 1 until that flow completes.
 */
package app.wallet

import com.telnorio.ewano.ui.fragments.wallet.WalletIncreaseFragmentVM

class WalletIncreaseBalanceCollector(
    private val vm: WalletIncreaseFragmentVM
) {
    suspend operator fun invoke() {
        vm.walletBalanceInMemoryOrLocalOrRemoteUseCase.getWalletBalanceInMemoryOrLocal()
            .collect(WalletIncreaseViewModelCollector(vm, 1))
    }
}
