package app.cardtransfer.lambdas

import androidx.paging.cachedIn
import app.melnotix.StateCollector
import com.telnorio.ewano.ui.fragments.transactions.tabs.transfer.CardTransferTransactionsFragmentVM
import kotlinx.coroutines.CoroutineScope

/**
 * Loads transfer transactions for the given filters and caches the paging data in [scope].
 */
class TransferTransactionsLoader(
    private val viewModel: CardTransferTransactionsFragmentVM,
    private val map: HashMap<String, Any>,
) {

    suspend fun load(scope: CoroutineScope) {
        // Caching in scope lets new collectors reuse the loaded pages instead of querying again,
        // until scope is cancelled.
        val opn = viewModel.transactionUseCase.getTransferTransactions(map)
            .cachedIn(scope)

        // This suspends for as long as the paging flow is active, so code after it waits until the
        // flow ends.
        opn.collect(StateCollector(viewModel, parameter = 8))
    }
}
