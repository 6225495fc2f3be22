/*
 * Feeds every balance value from the fragment's view model into a StateCollector built for this
 * fragment.
 */
package wallet.lambdas

import app.melnotix.StateCollector
import com.telnorio.ewano.ui.fragments.transactions.tabs.wallet.WalletTransactionsFragment
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.eventCollector(fragment: WalletTransactionsFragment) {
    fragment.viewModel.balances.collect(StateCollector(fragment, 10))
}
