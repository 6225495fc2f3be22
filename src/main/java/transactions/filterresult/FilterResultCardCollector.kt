package transactions.filterresult

import androidx.paging.PagingData as V0_2
import com.telnorio.ewano.data.uiState.TransactionScreenState
import com.telnorio.ewano.ui.fragments.transactions.FilterResultFragment

class FilterResultCardCollector(private val `$receiver`: FilterResultFragment) : suspend (V0_2<Any>?) -> Unit {
    override suspend operator fun invoke(order: V0_2<Any>?) {
        // A null value sets the screen to Failed instead of going to the card adapter.
        if (order != null) {
            `$receiver`.cardTransactionsAdapter.submitData(order)
        } else {
            `$receiver`.setScreenState(TransactionScreenState.Failed)
        }
    }
}
