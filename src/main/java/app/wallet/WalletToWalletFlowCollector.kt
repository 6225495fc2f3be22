package app.wallet

import com.telnorio.ewano.ui.fragments.wallet.WalletToWalletFragment

/**
 * Suspends for as long as infoDialogEvents keeps emitting; WalletStateCollector handles each item
 * with mode 2.
 */
suspend fun walletToWalletFlowCollector(fragment: WalletToWalletFragment) {
    fragment.viewModel.infoDialogEvents.collect(
        WalletStateCollector(2, fragment)
    )
}
