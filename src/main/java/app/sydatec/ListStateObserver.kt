/*
 * Watches the adapter's paging load states and hands each combined state to a new
 * TransactionStateHandler.
 */
package app.sydatec

import com.telnorio.ewano.ui.fragments.close_credit.manage.transaction.PrileRaTransactionListFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class ListStateObserver(
    private val fragment: PrileRaTransactionListFragment
) {

    suspend fun observe(scope: CoroutineScope) {
        val v1 = fragment.adapter.loadStateFlow
        // collectLatest cancels an unfinished handle call when a newer state arrives, so only the
        // latest one is fully applied.
        v1.collectLatest { loadStates ->
            TransactionStateHandler(fragment).handle(loadStates)
        }
    }
}
