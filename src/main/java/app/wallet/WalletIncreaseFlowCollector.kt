/*
 * Collects descriptionEvents from the fragment's view model, handing each value to a
 * WalletIncreaseCollector in mode 1.
 */
package app.wallet

import com.telnorio.ewano.ui.fragments.wallet.WalletIncreaseFragment

class WalletIncreaseFlowCollector(private val fragment: WalletIncreaseFragment) {
    suspend fun collect() {
        fragment.viewModel.descriptionEvents.collect(WalletIncreaseCollector(fragment, 1))
    }
}
