/*
 * Submits a bill payment built from the view model's current inputs; the kind 1 collector records
 * the payment id and emits each state to errorFlow.
 */
package app.violation.bill

import com.telnorio.ewano.core.data.source.remote.apiModel.bill.BillPaymentSubmitRemoteRequest
import com.telnorio.ewano.ui.fragments.car.vehicle_violation.bill.BelviNiaBillVM

class SubmitBillJob(
    val viewModel: BelviNiaBillVM
) {
    suspend fun invoke() {
        // referenceInput.value is sent as billId and amountInput.value as payId, both read once
        // when invoke runs.
        viewModel.billsUseCase.submitBill(
            BillPaymentSubmitRemoteRequest(
                billId = viewModel.referenceInput.value,
                payId = viewModel.amountInput.value
            )
        ).collect(BillStateCollector(
            viewModel,
            1
        ))
    }
}
