package app.wallet

import com.telnorio.ewano.ui.fragments.wallet.WalletToWalletFragment

/**
 * Suspends while refreshFlow emits; each item goes to WalletStateCollector with mode 3.
 */
suspend fun walletToWalletRefreshCollector(fragment: WalletToWalletFragment) {
    fragment.viewModel.refreshFlow.collect(
        WalletStateCollector(
            fragment,
            3
        )
    )
}
