/*
 * Collects the view model's first flow into a WalletIncreaseCollector built with the fragment and
 * 2, suspending until collection ends.
 */
package app.wallet

import com.telnorio.ewano.ui.fragments.wallet.WalletIncreaseFragment
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.IncreaseFirstFlowCollector(fragment: WalletIncreaseFragment) {
    fragment.viewModel.firstFlow.collect(WalletIncreaseCollector(fragment, 2))
}
