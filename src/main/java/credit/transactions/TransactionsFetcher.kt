/*
 * Asks the view model's repository for transactions between two dates, passing a fixed argument of
 * 20. The result becomes a state flow bound to the caller's scope and is collected by an
 * AddPlateEventCollector with index 12.
 */
package credit.transactions

import cylavan.nav.AddPlateEventCollector
import app.callbacks.toStateFlow
import kotlinx.coroutines.CoroutineScope
import com.telnorio.ewano.ui.fragments.credit.transactions.CreditTransactionsViewModel

class TransactionsFetcher {
    private val model: CreditTransactionsViewModel
    private val startDate: String
    private val endDate: String

    constructor(model2: CreditTransactionsViewModel, startDate2: String, endDate2: String) {
        this.model = model2
        this.startDate = startDate2
        this.endDate = endDate2
    }

    suspend fun fetch(scope: CoroutineScope) {
        // fetch suspends for as long as this collection runs, so the caller's coroutine stays busy
        // until the flow completes or is cancelled.
        val transactions = this.model.mRepository.getTransactions(this.startDate, this.endDate, 20).toStateFlow(scope)
        transactions.flow.collect(AddPlateEventCollector(this.model, 12))
    }
}
