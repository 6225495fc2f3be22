/*
 * Requests bill history of type SERVICE for a query and hands every emitted state to the view
 * model's onBillsHistoryResult; load returns only after the collected stream ends.
 */
package app.bill2

import app.callbacks.FlowExtensions
import com.telnorio.ewano.ui.fragments.bill.service_bill.ServiceBillFragmentVM
import kotlinx.coroutines.CoroutineScope

class BillsHistoryLoader(
    private val viewModel: ServiceBillFragmentVM,
    private val scope: CoroutineScope,
    private val query: String,
) {
    suspend fun load() {
        FlowExtensions.scoped(
            viewModel.billsUseCase.getBillsHistory(query, "SERVICE", 100),
            scope
        )
            .collect { state ->
                viewModel.onBillsHistoryResult(state)
            }
    }
}
