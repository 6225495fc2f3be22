/*
 * Suspends while collecting deleteBillState, handing each state to a ServiceBillStateCollector
 * made through its scope constructor, which selects branch 1.
 */
package app.bill2

import com.telnorio.ewano.ui.fragments.bill.service_bill.ServiceBillFragment
import kotlinx.coroutines.CoroutineScope

class ServiceBillFlowCollector(private val fragment:ServiceBillFragment) {
    suspend fun collect(coroutineScope: CoroutineScope) {
        fragment.viewModel.deleteBillState.collect(ServiceBillStateCollector(fragment, coroutineScope))
    }
}
