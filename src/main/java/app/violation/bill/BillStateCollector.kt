/*
 * Feeds bill ResponseState values into BelviNiaBillVM. kind decides whether a state goes to the
 * navigation flow or, after the payment id is recorded, to the error flow.
 */
package app.violation.bill

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.payments.BillPaymentSubmitEntity
import com.telnorio.ewano.ui.fragments.car.vehicle_violation.bill.BelviNiaBillVM
import kotlinx.coroutines.flow.FlowCollector

class BillStateCollector(
    val viewModel: BelviNiaBillVM,
    val kind: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val state = value as ResponseState<*>
                viewModel.navigationFlow.emit(state)
            }
            else -> {
                // Every value must be a ResponseState; anything else, null included, fails the
                // cast.
                val state = value as ResponseState<*>
                val data = state.data as BillPaymentSubmitEntity?
                viewModel.paymentId = data?.paymentId ?: ""
                val dataB = state.data as BillPaymentSubmitEntity?
                dataB?.amount
                viewModel.errorFlow.emit(state)
            }
        }
    }
}
