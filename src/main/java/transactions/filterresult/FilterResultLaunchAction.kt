package transactions.filterresult

import com.telnorio.ewano.ui.fragments.transactions.FilterResultFragment
import f9.r0_2
import f9.v

/**
 * Feeds the view model's state, mapped by the primary mapper, into a state updater for this
 * fragment.
 */
class FilterResultLaunchAction(
    private val fragment: FilterResultFragment,
) {
    suspend fun invoke() {
        r0_2.j(
            v.a(fragment.viewModel.state, TransactionStateMapper.primaryMapper, v.b),
            FilterResultStateUpdater(fragment, null),
        )
    }
}
