package transactions.filterresult

import com.telnorio.ewano.ui.fragments.transactions.FilterResultFragment
import f9.v

class FilterResultCollectJob(
    private val fragment: FilterResultFragment,
) {
    /**
     * Collects the shared view model's state through the secondary mapper until the calling
     * coroutine is cancelled.
     */
    suspend fun invoke() {
        v.a(fragment.sharedViewModel.state, TransactionStateMapper.secondaryMapper, v.b)
            .collect(FilterResultHandler(fragment))
    }
}
