package app.wallet

import com.telnorio.ewano.ui.fragments.wallet.WalletToWalletFragment

suspend fun walletToWalletTransferCollector(fragment: WalletToWalletFragment) {
    // Suspends while navigationEvents emits; each item goes to WalletStateCollector with mode 4.
    fragment.viewModel.navigationEvents.collect(
        WalletStateCollector(4, fragment)
    )
}
