package app.wallet

import com.telnorio.ewano.ui.fragments.wallet.WalletToWalletFragment

suspend fun walletToWalletTransferCollector(fragment: WalletToWalletFragment) {
    // Suspends while transferFlow emits; each item goes to WalletStateCollector with mode 4.
    fragment.viewModel.transferFlow.collect(
        WalletStateCollector(
            fragment,
            4
        )
    )
}
