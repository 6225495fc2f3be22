/*
 * Collects the view model's third flow into a WalletIncreaseCollector built with the fragment and
 * 5, suspending until collection ends.
 */
package app.wallet

import com.telnorio.ewano.ui.fragments.wallet.WalletIncreaseFragment
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.IncreaseThirdFlowCollector(fragment: WalletIncreaseFragment) {
    fragment.viewModel.thirdFlow.collect(WalletIncreaseCollector(fragment, 5))
}
