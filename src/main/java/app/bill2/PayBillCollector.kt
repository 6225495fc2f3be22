/*
 * Submits a bill payment through the view model's pay-bill use case and passes each emitted state
 * to a StateCollector built with the view model and 14.
 */
package app.bill2

import com.telnorio.ewano.core.data.source.remote.apiModel.bill.BillPaymentSubmitRemoteRequest
import com.telnorio.ewano.core.data.source.remote.apiModel.payment.PaymentConfirmUsedBalances
import com.telnorio.ewano.ui.fragments.bill.service_bill.ServiceBillPDPFragmentVM
import app.melnotix.StateCollector

class PayBillCollector(
    private val viewModel: ServiceBillPDPFragmentVM,
    private val request: BillPaymentSubmitRemoteRequest,
    private val usedBalances: ArrayList<String>) {
    /**
     * Suspends until the payment flow completes.
     */
    suspend fun collect() {
        val vm = viewModel
        vm.payUtilityBillUseCase.payBill(
            request, PaymentConfirmUsedBalances(usedBalances)
        ).collect(StateCollector(vm, 14))
    }
}
