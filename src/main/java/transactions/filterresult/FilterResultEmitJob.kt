/*
 * Emits a single PagingData result into the view model's events flow. It suspends until the emit
 * completes.
 */
package transactions.filterresult

import androidx.paging.PagingData
import com.telnorio.ewano.ui.fragments.transactions.FilterResultViewModel

class FilterResultEmitJob(
    private val viewModel: FilterResultViewModel,
    private val result: PagingData<Any>,
) {
    suspend fun invoke() {
        viewModel.events.emit(result)
    }
}
