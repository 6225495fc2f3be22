/*
 * Collects the shared view model's state into FilterResultHandler, letting an emission through
 * only when the secondaryMapper projection differs from the previous one.
 */
package transactions.filterresult

import kotlinx.coroutines.flow.distinctUntilChangedBy
import com.telnorio.ewano.ui.fragments.transactions.FilterResultFragment

class FilterResultCollectJob(
    private val fragment: FilterResultFragment,
) {
    suspend fun invoke() {
        fragment.sharedViewModel.state.distinctUntilChangedBy(TransactionStateMapper.secondaryMapper)
            .collect(FilterResultHandler(fragment))
    }
}
