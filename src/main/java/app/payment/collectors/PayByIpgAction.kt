/*
 * Sends the IPG request and collects each response with tag 2, which keeps it apart from wallet
 * balance tag 0 and direct debit tag 1.
 */
package app.payment.collectors

import com.telnorio.ewano.core.data.source.remote.apiModel.ipg.SubmitIpgRequest
import com.telnorio.ewano.ui.fragments.payment.PaymentFragmentViewModel

// Pays by IPG
class PayByIpgAction(
    private val viewModel: PaymentFragmentViewModel,
    private val text: SubmitIpgRequest,
) {
    suspend operator fun invoke() {
        viewModel.ipgUseCase.payByIpg(text).collect(PaymentResponseCollector(viewModel, 2))
    }
}
