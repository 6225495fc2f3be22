/*
 * Collects the transaction list view model's error state, passing each value to a StateCollector
 * made with the fragment and mode 6. The view model comes from viewModelLazy and is cast, so any
 * other type throws ClassCastException.
 */
package app.sydatec

import app.melnotix.StateCollector
import com.telnorio.ewano.ui.fragments.close_credit.manage.transaction.PrileRaTransactionListFragment
import com.telnorio.ewano.ui.fragments.close_credit.manage.transaction.PrileRaTransactionListViewModel
import kotlinx.coroutines.CoroutineScope

class ErrorStateObserver(
    private val fragment: PrileRaTransactionListFragment
) {

    suspend fun observe(scope: CoroutineScope) {
        (fragment.viewModelLazy.value as PrileRaTransactionListViewModel).errorState.let { v1 ->
            v1.collect(StateCollector(fragment, 6))
        }
    }
}
