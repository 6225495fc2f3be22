/*
 * Loads wallet transactions for the given filters, which are first copied into a new HashMap. The
 * resulting paging data is cached in the scope, and each emission goes to a
 * FilterResultStateObserver with kind 2.
 */
package transactions.filterresult

import androidx.paging.cachedIn
import kotlinx.coroutines.CoroutineScope
import com.telnorio.ewano.ui.fragments.transactions.FilterResultViewModel

class FilterResultLoadAction(
    private val viewModel: FilterResultViewModel,
    private val filters: LinkedHashMap<String, Any?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.repository.getWalletTransaction(HashMap(filters))
            .cachedIn(scope)
            .collect(FilterResultStateObserver(viewModel, 2))
    }
}
