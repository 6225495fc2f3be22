/*
 * Forwards each emitted page stream to the fragment's card transactions adapter through the
 * suspending submitData. A null emission instead switches the fragment to the Failed screen state.
 */
package transactions.filterresult

import androidx.paging.PagingData
import com.telnorio.ewano.data.uiState.TransactionScreenState
import com.telnorio.ewano.ui.fragments.transactions.FilterResultFragment

class FilterResultCardCollector(private val `$receiver`: FilterResultFragment) : suspend (PagingData<Any>?) -> Unit {
    override suspend operator fun invoke(order: PagingData<Any>?) {
        if (order != null) {
            `$receiver`.cardTransactionsAdapter.submitData(order)
        } else {
            `$receiver`.setScreenState(TransactionScreenState.Failed)
        }
    }
}
