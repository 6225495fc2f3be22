package transactions.filterresult

import androidx.paging.PagingData as V0_2
import com.telnorio.ewano.data.uiState.TransactionScreenState
import com.telnorio.ewano.ui.fragments.transactions.FilterResultFragment

class FilterResultCollector(private val `$receiver`: FilterResultFragment) : suspend (V0_2<Any>?) -> Unit {
    override suspend operator fun invoke(order: V0_2<Any>?) {
        // A null value is treated as a failed load rather than an empty list.
        if (order != null) {
            `$receiver`.walletTransactionsAdapter.submitData(order)
        } else {
            `$receiver`.setScreenState(TransactionScreenState.Failed)
        }
    }
}
