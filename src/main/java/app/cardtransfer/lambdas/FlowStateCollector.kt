/*
 * Watches the list's combined load states and turns each distinct one into a screen state that the
 * fragment shows. It is a suspend function, so it must be called from a coroutine.
 */
package app.cardtransfer.lambdas

import androidx.paging.LoadState
import com.telnorio.ewano.data.uiState.TransactionScreenState
import com.telnorio.ewano.ui.fragments.transactions.tabs.transfer.CardTransferTransactionsFragment
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy

/**
 * Maps the list's load states to the screen state.
 */
class FlowStateCollector(private val fragment: CardTransferTransactionsFragment) {

    suspend fun collect() {
        // Emissions are deduplicated by source refresh alone, so a change only in prepend or
        // append is not handled until source refresh changes too.
        fragment.listViewModel.loadStateFlow.distinctUntilChangedBy(ExtractStateMapper).collectLatest { states ->
            val isSuccess = states.source.refresh is LoadState.NotLoading
            val isLoading = states.source.refresh is LoadState.Loading
            val isFailed =
                (states.source.refresh is LoadState.Error) ||
                        (states.prepend is LoadState.Error) ||
                        (states.append is LoadState.Error)
            val isEmpty = isSuccess && fragment.listViewModel.itemCount == 0

            // Branch order sets priority. An error in refresh, prepend or append shows Failed even
            // while refresh is NotLoading. With no error, NotLoading and 0 items gives
            // NoTransaction, NotLoading with items gives Success, and Loading gives Loading.
            when {
                isFailed -> {
                    fragment.showState(TransactionScreenState.Failed)
                }
                isEmpty -> {
                    fragment.showState(TransactionScreenState.NoTransaction)
                }
                isSuccess && fragment.listViewModel.itemCount > 0 -> {
                    fragment.showState(TransactionScreenState.Success)
                }
                isLoading -> {
                    fragment.showState(TransactionScreenState.Loading)
                }
            }
        }
    }
}
