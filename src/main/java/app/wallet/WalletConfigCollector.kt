package app.wallet

import com.telnorio.ewano.ui.fragments.wallet.WalletToWalletFragment

class WalletConfigCollector(
    private val fragment: WalletToWalletFragment
) {

    suspend fun invoke() {
        // Type 0 casts every loadingEvents value to WalletTransferCoreConfigEntity.
        fragment.viewModel.loadingEvents.collect(WalletStateCollector(0,fragment))
    }
}
