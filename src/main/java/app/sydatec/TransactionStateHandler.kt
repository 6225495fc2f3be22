/*
 * Maps each emission of the list's combined paging load states onto a footer status and a screen
 * state.
 */
package app.sydatec

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import app.transaction.adapter.LoadStateAdapter
import app.transaction.adapter.LoadingState
import com.telnorio.ewano.data.uiState.TransactionScreenState
import com.telnorio.ewano.ui.fragments.close_credit.manage.transaction.PrileRaTransactionListFragment

class TransactionStateHandler(
    private val fragment: PrileRaTransactionListFragment
) {

    suspend fun handle(loadStates: CombinedLoadStates) {
        // The refresh state is taken from the source load states, not from the combined top-level
        // ones.
        val result = loadStates.source.refresh
        val isLoading = (result is LoadState.Loading)
        val isError = (result is LoadState.Error)
        val isPrependError = (loadStates.prepend is LoadState.Error)
        val isSuccess = (result is LoadState.NotLoading)
        // Both item-count flags read the adapter at call time, so they reflect the items currently
        // shown, not the items of this load.
        val noData = (fragment.adapter.itemCount == 0)
        val hasData = (fragment.adapter.itemCount > 0)
        val retry = (loadStates.append is LoadState.Error)
        val hasError = (isError || isPrependError)
        val emptyResult = (isSuccess && noData)
        val showRetry = (hasData && retry)
        (fragment.loadStateAdapterLazy.value as LoadStateAdapter).setStatus(LoadingState.LOADING)
        if (showRetry) {
            (fragment.loadStateAdapterLazy.value as LoadStateAdapter).setStatus(LoadingState.RETRY)
        }
        // Precedence: a refresh or prepend error wins, then empty success, then success with
        // items, then loading. For example, refresh NotLoading with 0 items gives NoTransaction,
        // with 5 items gives Success, and a refresh Error gives Failed whatever the count. Append
        // errors only affect the footer.
        if (hasError) {
            PrileRaTransactionListFragment.setScreenState(fragment, TransactionScreenState.Failed)

        } else if (emptyResult) {
            PrileRaTransactionListFragment.setScreenState(fragment, TransactionScreenState.NoTransaction)

        } else if (isSuccess && (fragment.adapter.itemCount > 0)) {
            PrileRaTransactionListFragment.setScreenState(fragment, TransactionScreenState.Success)

        } else if (isLoading) {
            PrileRaTransactionListFragment.setScreenState(fragment, TransactionScreenState.Loading)
        }
    }
}
