/*
 * Feeds the fragment's view model state into a FilterResultStateUpdater, skipping states whose
 * primaryMapper projection is unchanged.
 */
package transactions.filterresult

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import com.telnorio.ewano.ui.fragments.transactions.FilterResultFragment

class FilterResultLaunchAction(
    private val fragment: FilterResultFragment,
) {
    /**
     * collectLatest cancels the updater still running for an older state as soon as a newer
     * distinct state arrives.
     */
    suspend fun invoke() {
        (fragment.viewModel.state.distinctUntilChangedBy(TransactionStateMapper.primaryMapper)).collectLatest(FilterResultStateUpdater(fragment, null))
    }
}
