/*
 * Maps the fragment adapter's paging load states to a TransactionScreenState and passes it to the
 * fragment whenever the watched state changes.
 */
package wallet.lambdas

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import com.telnorio.ewano.data.uiState.TransactionScreenState
import com.telnorio.ewano.ui.fragments.transactions.tabs.wallet.WalletTransactionsFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy

suspend fun CoroutineScope.combinedStateCollector(fragment: WalletTransactionsFragment) {
    // Filtering by ValueSelector means the block runs only when source.refresh changes, so an
    // append or prepend error that arrives while refresh is unchanged does not re-run it.
    fragment.adapter.loadStateFlow.distinctUntilChangedBy(ValueSelector).collectLatest { combined ->
        var mergedCombined: CombinedLoadStates = combined

        val loading = mergedCombined.source.refresh is LoadState.Loading
        val error = mergedCombined.source.refresh is LoadState.Error ||
                mergedCombined.append is LoadState.Error ||
                mergedCombined.prepend is LoadState.Error
        val empty = mergedCombined.source.refresh is LoadState.NotLoading && fragment.adapter.itemCount == 0
        val success =
            mergedCombined.source.refresh is LoadState.NotLoading && fragment.adapter.itemCount > 0

        // Branch order sets priority: with refresh NotLoading and append Error, error wins and
        // gives Failed; loading is reached only when refresh is Loading with no append or prepend
        // error.
        when {
            error -> fragment.setScreenState(TransactionScreenState.Failed)
            empty -> fragment.setScreenState(TransactionScreenState.NoTransaction)
            success -> fragment.setScreenState(TransactionScreenState.Success)

            loading -> fragment.setScreenState(TransactionScreenState.Loading)
        }
    }
}
