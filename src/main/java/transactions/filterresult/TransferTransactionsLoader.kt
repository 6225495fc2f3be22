/*
 * Loads transfer transactions for a filter map from the view model's repository, and collects the
 * result into a FilterResultStateObserver created with 0.
 */
package transactions.filterresult

import app.callbacks.FlowExtensions
import kotlinx.coroutines.CoroutineScope
import com.telnorio.ewano.ui.fragments.transactions.FilterResultViewModel

class TransferTransactionsLoader(
    private val viewModel: FilterResultViewModel,
    private val filterMap: LinkedHashMap<String, String>,
) {
    suspend fun invoke(scope: CoroutineScope) {
        // The entries are copied into a plain HashMap, which is the map handed to
        // getTransferTransactions.
        val filterMapHash = HashMap<String, String>(filterMap)
        FlowExtensions.withScope(viewModel.repository.getTransferTransactions(filterMapHash), scope)
            .a
            .collect(FilterResultStateObserver(viewModel, 0))
    }
}
