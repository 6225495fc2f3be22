package transactions.filterresult

import kotlinx.coroutines.flow.distinctUntilChangedBy
import com.telnorio.ewano.ui.fragments.transactions.FilterResultFragment
import f9.r0_2

/**
 * Feeds the view model's state, mapped by the primary mapper, into a state updater for this
 * fragment.
 */
class FilterResultLaunchAction(
    private val fragment: FilterResultFragment,
) {
    suspend fun invoke() {
        r0_2.j(
            fragment.viewModel.state.distinctUntilChangedBy(TransactionStateMapper.primaryMapper),
            FilterResultStateUpdater(fragment, null),
        )
    }
}
