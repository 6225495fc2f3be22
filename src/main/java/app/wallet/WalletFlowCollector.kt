/*
 * Feeds messageEvents into WalletStateCollector type 1, which shows each Long money-formatted in
 * amountLabel.
 */
package app.wallet

import com.telnorio.ewano.ui.fragments.wallet.WalletToWalletFragment

class WalletFlowCollector(
    private val fragment: WalletToWalletFragment
) {

    suspend fun invoke() {
        fragment.viewModel.messageEvents.collect(WalletStateCollector(1,fragment))

    }
}
