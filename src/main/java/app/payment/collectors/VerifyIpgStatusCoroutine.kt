/*
 * Verifies the IPG status for a token and hands each emitted response to a
 * PaymentResponseCollector with kind 4.
 */
package app.payment.collectors

import com.telnorio.ewano.ui.fragments.payment.PaymentFragmentViewModel

class VerifyIpgStatusCoroutine(
    private val viewModel: PaymentFragmentViewModel,
    private val token: String
) {
    suspend operator fun invoke() {
        viewModel.ipgUseCase.verifyIpgStatus(token).collect(PaymentResponseCollector(viewModel, 4))
    }
}
