/*
 * Collects the view model's second flow into a WalletIncreaseCollector built with the fragment and
 * 4, suspending until collection ends.
 */
package app.wallet

import com.telnorio.ewano.ui.fragments.wallet.WalletIncreaseFragment
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.IncreaseSecondFlowCollector(fragment: WalletIncreaseFragment) {
    fragment.viewModel.secondFlow.collect(WalletIncreaseCollector(fragment, 4))
}
