/*
 * Forwards each paging snapshot from the view model into the fragment's list adapter, or marks the
 * screen failed when the snapshot is null.
 */
package app.sydatec

import androidx.paging.PagingData
import com.telnorio.ewano.data.uiState.TransactionScreenState
import com.telnorio.ewano.ui.fragments.close_credit.manage.transaction.PrileRaTransactionListFragment

class TransactionCollector(
    private val fragment: PrileRaTransactionListFragment
) {

    suspend fun emit(value: PagingData<Any>?) {
        if (value != null) {
            fragment.adapter.submitData(value)
        } else {
            PrileRaTransactionListFragment.setScreenState(fragment, TransactionScreenState.Failed)
            // On null, the loading indicator is hidden as well as the screen being set to Failed.
            fragment.showLoading(false)
        }
    }
}
