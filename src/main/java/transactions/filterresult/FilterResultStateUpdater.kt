package transactions.filterresult

import androidx.paging.LoadState
import androidx.paging.CombinedLoadStates
import com.telnorio.ewano.data.uiState.TransactionScreenState
import com.telnorio.ewano.ui.fragments.transactions.FilterResultFragment

/**
 * Derives the fragment's [TransactionScreenState] from the paging load states:
 * error → Failed, empty result → NoTransaction, non-empty result → Success,
 * loading → Loading.
 */
class FilterResultStateUpdater(private val `$receiver`: FilterResultFragment) : suspend (CombinedLoadStates) -> Unit {
    override suspend operator fun invoke(combinedLoadStates: CombinedLoadStates) {
        // Loading only counts when no other rule applies, because it is checked last below.
        val isLoading = combinedLoadStates.source.refresh is LoadState.Loading
        // An error in any of the three states takes priority over the item count.
        val isError = combinedLoadStates.source.refresh is LoadState.Error || combinedLoadStates.append is LoadState.Error || combinedLoadStates.prepend is LoadState.Error
        // Empty and non-empty use the item count of the screen's list; for example, a finished
        // load with 0 items shows NoTransaction.
        val isEmpty = combinedLoadStates.source.refresh is LoadState.NotLoading && `$receiver`.transactionsAdapter.itemCount == 0
        // If no branch matches, the current screen state is left unchanged.
        when {
            isError -> `$receiver`.setScreenState(TransactionScreenState.Failed)
            isEmpty -> `$receiver`.setScreenState(TransactionScreenState.NoTransaction)
            combinedLoadStates.source.refresh is LoadState.NotLoading && `$receiver`.transactionsAdapter.itemCount > 0 -> `$receiver`.setScreenState(TransactionScreenState.Success)
            isLoading -> `$receiver`.setScreenState(TransactionScreenState.Loading)
        }
    }
}
