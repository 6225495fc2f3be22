/*
 * Collects the view model's fifth flow into a WalletIncreaseCollector built with the fragment and
 * 7, suspending until collection ends.
 */
package app.wallet

import com.telnorio.ewano.ui.fragments.wallet.WalletIncreaseFragment
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.IncreaseFifthFlowCollector(fragment: WalletIncreaseFragment) {
    fragment.viewModel.fifthFlow.collect(WalletIncreaseCollector(fragment, 7))
}
