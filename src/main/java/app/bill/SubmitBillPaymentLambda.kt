/*
 * Submits a bill payment for the operator bill payment screen and passes each state of the
 * returned flow to a StateCollector bound to the view model.
 */
package app.bill

import app.melnotix.StateCollector
import com.telnorio.ewano.core.data.source.remote.apiModel.bill.BillPaymentSubmitRemoteRequest
import com.telnorio.ewano.core.data.source.remote.apiModel.payment.PaymentConfirmUsedBalances
import com.telnorio.ewano.ui.fragments.bill.operator_bill.OperatorBillPDPFragmentVM
import kotlinx.coroutines.CoroutineScope

class SubmitBillPaymentLambda(
    private val viewModel: OperatorBillPDPFragmentVM,
    private val model: BillPaymentSubmitRemoteRequest,
    private val liftSellSum: ArrayList<String>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The used balance ids, as PayBillCollector sends them; a null list is sent empty.
        val flow = viewModel.payUtilityBillUseCase.payBill(model, PaymentConfirmUsedBalances(liftSellSum ?: ArrayList()))
        val collector = StateCollector(viewModel, 12)
        // Collection suspends this coroutine until the payment flow completes, and each emitted
        // state reaches the collector in order.
        flow.collect(collector)
    }
}
