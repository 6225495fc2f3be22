/*
 * Pushes one paging snapshot into the view model's mutableState flow. emit suspends, so it must be
 * called from a coroutine.
 */
package credit.transactions

import androidx.paging.PagingData
import com.telnorio.ewano.ui.fragments.credit.transactions.CreditTransactionsViewModel

class StateEmitter(model: CreditTransactionsViewModel, private val state: PagingData<Any>) {
    private val model: CreditTransactionsViewModel = model

    suspend fun emit() {
        this.model.mutableState.emit(state)
    }
}
