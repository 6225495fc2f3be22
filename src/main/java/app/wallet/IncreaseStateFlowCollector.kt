package app.wallet

import com.telnorio.ewano.ui.fragments.wallet.WalletIncreaseFragment
import f9.q0_2
import kotlinx.coroutines.CoroutineScope

/**
 * Collector tag 3 marks values from stateFlow; every other source in this screen uses a different
 * tag.
 */
suspend fun CoroutineScope.IncreaseStateFlowCollector(fragment: WalletIncreaseFragment) {
    q0_2.k(fragment.viewModel.stateFlow, WalletIncreaseCollector(fragment, 3))
}
