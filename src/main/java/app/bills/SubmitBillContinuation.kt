/*
 * Starts a bill payment. It submits the request, and BillPaymentCollector turns each submit result
 * into confirmation calls, emitting their outcomes to the receiving collector.
 */
package app.bills

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.payments.BillPaymentSubmitEntity
import com.telnorio.ewano.core.data.source.remote.apiModel.bill.BillPaymentSubmitRemoteRequest
import com.telnorio.ewano.core.data.source.remote.apiModel.payment.PaymentConfirmUsedBalances
import com.telnorio.ewano.data.usecase.bill.PayUtilityBillUseCaseImpl
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Pair<ResponseState<BillPaymentSubmitEntity>, String?>>.provideSubmitBillContinuation(
    useCase: PayUtilityBillUseCaseImpl,
    billPaymentSubmitRemoteRequest: BillPaymentSubmitRemoteRequest,
    balances: PaymentConfirmUsedBalances
) {
    // This suspends until the submit flow completes. Any confirm flow started for a success is
    // collected inside it, so the function returns only after both have finished.
    useCase.billRepository.submitBill(billPaymentSubmitRemoteRequest)
        .collect(BillPaymentCollector(useCase, balances, this) as FlowCollector<Any?>)
}
