/*
 * Collects the view model's paging transactions and passes each snapshot to a new
 * TransactionCollector, which submits it to the adapter or marks the screen failed.
 */
package app.sydatec

import com.telnorio.ewano.ui.fragments.close_credit.manage.transaction.PrileRaTransactionListFragment
import com.telnorio.ewano.ui.fragments.close_credit.manage.transaction.PrileRaTransactionListViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class TransactionStateObserver(
    private val fragment: PrileRaTransactionListFragment
) {

    suspend fun observe(scope: CoroutineScope) {
        (fragment.viewModelLazy.value as PrileRaTransactionListViewModel).transactions.let { v1 ->
            v1.collectLatest { value ->
                TransactionCollector(fragment).emit(value)
            }
        }
    }
}
