package app.wallet

import com.telnorio.ewano.ui.fragments.wallet.WalletToWalletFragment

/**
 * Suspends while formValidityFlow emits; each item goes to WalletStateCollector with mode 3.
 */
suspend fun walletToWalletRefreshCollector(fragment: WalletToWalletFragment) {
    fragment.viewModel.formValidityFlow.collect(
        WalletStateCollector(3, fragment)
    )
}
