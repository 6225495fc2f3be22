/*
 * Sends an order id together with the list of used balance ids and hands every response the use
 * case emits to a PaymentResponseCollector created with kind 3.
 */
package app.payment.collectors

import com.telnorio.ewano.core.data.source.remote.apiModel.payment.PaymentConfirmUsedBalances
import com.telnorio.ewano.ui.fragments.payment.PaymentFragmentViewModel

class SendOrderBalancesCoroutine(
    private val viewModel: PaymentFragmentViewModel,
    private val orderId: String,
    private val balances: ArrayList<String>
) {
    suspend operator fun invoke() {
        viewModel.thirdPartyUseCase.sendOrderIdAndBalances(orderId, PaymentConfirmUsedBalances(balances))
            .collect(PaymentResponseCollector(viewModel, 3))
    }
}
