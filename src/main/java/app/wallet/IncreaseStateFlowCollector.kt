/*
 * Collects the state flow with collectLatest into a WalletIncreaseCollector built with 3, so a new
 * value cancels unfinished handling of the previous one.
 */
package app.wallet

import kotlinx.coroutines.flow.collectLatest
import com.telnorio.ewano.ui.fragments.wallet.WalletIncreaseFragment
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.IncreaseStateFlowCollector(fragment: WalletIncreaseFragment) {
    fragment.viewModel.stateFlow.collectLatest(WalletIncreaseCollector(fragment, 3))
}
