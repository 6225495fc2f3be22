/*
 * Submits each paging result to the fragment's adapter; a null result marks the screen Failed and
 * stops the container's page loading indicator.
 */
package wallet.lambdas

import com.telnorio.ewano.data.uiState.TransactionScreenState
import com.telnorio.ewano.ui.fragments.transactions.tabs.container.TransactionsFragment
import com.telnorio.ewano.ui.fragments.transactions.tabs.wallet.WalletTransactionsFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

suspend fun CoroutineScope.stateCollector(fragment: WalletTransactionsFragment) {
    // collectLatest is needed because submitData suspends while its PagingData is in use, so a new
    // result cancels that submission instead of waiting behind it.
    fragment.viewModel.results.collectLatest { data ->
        data?.let {
            fragment.adapter.submitData(it)
        } ?: run {
            fragment.setScreenState(TransactionScreenState.Failed)
            (fragment.loadingListener as TransactionsFragment?)?.setPageLoading(fragment.TAG, isLoading = false)
        }
    }
}
