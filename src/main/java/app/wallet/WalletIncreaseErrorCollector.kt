/*
 * Collects the view model's messageState into a WalletIncreaseStateCollector, which shows loading,
 * error and success feedback.
 */
package app.wallet

import com.telnorio.ewano.ui.fragments.wallet.WalletIncreaseFragment

class WalletIncreaseErrorCollector(private val fragment: WalletIncreaseFragment) {
    suspend fun collect() {
        fragment.viewModel.messageState.collect(WalletIncreaseStateCollector(fragment))
    }
}
