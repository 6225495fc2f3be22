package app.cardtransfer.lambdas

import com.telnorio.ewano.data.uiState.TransactionScreenState
import com.telnorio.ewano.ui.fragments.transactions.tabs.transfer.CardTransferTransactionsFragment
import kotlinx.coroutines.flow.collectLatest

/**
 * Feeds the latest paging data into the list; a missing value shows the failed state.
 */
class TransferStateCollector(private val fragment: CardTransferTransactionsFragment) {

    suspend fun collect() {
        // collectLatest cancels an unfinished submit when newer data arrives, so only the latest
        // paging data reaches the list.
        fragment.viewModel.eventsFlow.collectLatest {
            when (it) {
                // A null event is how failure reaches this screen; the list keeps whatever data it
                // last had.
                null -> {
                    fragment.showState(TransactionScreenState.Failed)
                }
                else -> {
                    fragment.listViewModel.submitData(it)
                }
            }
        }
    }
}
