/*
 * Builds the query map for the first page of transactions, requests a paging stream from the
 * repository, caches it in the given scope and collects it into a StateCollector with mode 7.
 */
package app.sydatec

import androidx.paging.cachedIn
import app.melnotix.StateCollector
import com.telnorio.ewano.ui.fragments.close_credit.manage.transaction.PrileRaTransactionListViewModel
import kotlinx.coroutines.CoroutineScope

class TransactionsFetcher(
    private val balanceId: String?,
    private val accountBalanceId: String?,
    private val from: String?,
    private val viewModel: PrileRaTransactionListViewModel
) {

    suspend fun fetch(scope: CoroutineScope) {
        // Null ids and a null from are left out of the map, not sent as empty values; size and
        // start are always 10 and 0.
        val map = HashMap<String, String>()
        if (balanceId != null) {
            map["balanceId"] = balanceId
        }
        if (accountBalanceId != null) {
            map["accountBalanceId"] = accountBalanceId
        }
        map["size"] = "10"
        map["start"] = "0"
        if (from != null) {
            map["from"] = from
        }

        // cachedIn keeps the paged data shared for as long as the given scope is active.
        viewModel.repository.getPrileRaTransactions(map)
            .cachedIn(scope)
            .collect(StateCollector(viewModel, 7))
    }
}
