package app.bill2

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.ui.fragments.bill.service_bill.ServiceBillFragmentVM
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the service bill screen's bill responses: mode 1 the inquiry states (to the info events
 * that the screen's inquiry case reads), mode 2 the edit states (to the status events).
 */
class CardTransferCollector(
    private val viewModel: ServiceBillFragmentVM,
    private val mode: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val state = value as ResponseState<*>
        when (mode) {
            1 -> ServiceBillStateEmitter(viewModel, state).emit()
            else -> ServiceBillMessageEmitter(viewModel, state).emit()
        }
    }
}
