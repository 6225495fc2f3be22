/*
 * Turns the results of a bill submission into a confirmation step and passes everything on to an
 * outer collector as pairs of a response state and a payment id. A success starts a confirmation
 * call for the returned payment id. An error goes straight to the outer collector. Any other state
 * is ignored.
 */
package app.bills

import cylavan.nav.StateCollector
import com.telnorio.ewano.core.data.LocalException
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.payments.BillPaymentSubmitEntity
import com.telnorio.ewano.core.data.source.remote.apiModel.payment.PaymentConfirmUsedBalances
import com.telnorio.ewano.data.usecase.bill.PayUtilityBillUseCaseImpl
import kotlinx.coroutines.flow.FlowCollector

class BillPaymentCollector(
    private val useCase: PayUtilityBillUseCaseImpl,
    private val balances: PaymentConfirmUsedBalances,
    private val collector: FlowCollector<Pair<ResponseState<BillPaymentSubmitEntity>, String?>>
) : FlowCollector<ResponseState<BillPaymentSubmitEntity>> {

    override suspend fun emit(value: ResponseState<BillPaymentSubmitEntity>) {
        processState(value)
    }

    suspend fun processState(value: ResponseState<BillPaymentSubmitEntity>) {
        when (value) {
            is ResponseState.Success -> {
                // Confirmation uses the submitted payment id, or an empty string when the success
                // has no data. Its states go to the outer collector through StateCollector, which
                // also gets the submit result.
                useCase.billRepository.confirmBill(
                    value.data?.paymentId.orEmpty(),
                    balances
                ).collect(StateCollector(14, collector, value))
            }

            is ResponseState.Error -> {
                // Failures skip confirmation. A missing exception is replaced by a default
                // LocalException, so the outer collector always receives one.
                collector.emit(
                    Pair(
                        ResponseState.Error(value.localException ?: LocalException()),
                        value.data?.paymentId.orEmpty()
                    )
                )
            }

            else -> {}
        }
    }
}
