/*
 * Streams paged wallet transactions for params into viewModel.results, where stateCollector
 * submits them to the adapter.
 */
package wallet.lambdas

import androidx.paging.cachedIn
import com.telnorio.ewano.ui.fragments.transactions.tabs.wallet.WalletTransactionsFragmentVM
import kotlinx.coroutines.CoroutineScope
import java.util.HashMap

suspend fun CoroutineScope.walletTransactionsLoader(
    viewModel: WalletTransactionsFragmentVM,
    params: HashMap<String, Any?>,
) {
    viewModel.transactionRepository.getWalletTransaction(params)
        .cachedIn(this)
        .collect { data ->
            viewModel.results.emit(data)
        }
}
