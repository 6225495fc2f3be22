/*
 * Collects the view model's fourth flow into a WalletIncreaseCollector built with the fragment and
 * 6, suspending until collection ends.
 */
package app.wallet

import com.telnorio.ewano.ui.fragments.wallet.WalletIncreaseFragment
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.IncreaseFourthFlowCollector(fragment: WalletIncreaseFragment) {
    fragment.viewModel.fourthFlow.collect(WalletIncreaseCollector(fragment, 6))
}
