/*
 * Collects the presenter's loadStateFlow and sends each load state to an AddPlateEventCollector
 * with index 11. collect suspends while the flow is active.
 */
package credit.transactions

import cylavan.nav.AddPlateEventCollector
import com.telnorio.ewano.ui.fragments.credit.transactions.CreditTransactionsFragment

class ViewModelStateCollector(private val fragment: CreditTransactionsFragment) {
    suspend fun collect() {
        val flow = fragment.presenter().loadStateFlow
        flow.collect(AddPlateEventCollector(fragment, 11))
    }
}
