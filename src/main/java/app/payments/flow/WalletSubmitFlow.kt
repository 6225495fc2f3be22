/*
 * Runs a wallet increase through submit, confirm and final inquiry, each stage's collector
 * starting the next on success and forwarding errors to the caller's collector.
 */
package app.payments.flow

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.remote.apiModel.mpg.PaymentWalletIncreaseRequest
import com.telnorio.ewano.data.usecase.payments.WalletIncreaseUseCaseImp
import kotlinx.coroutines.flow.FlowCollector

/** Flow body: submits the wallet increase and, once submitted, confirms it. */
class WalletSubmitFlow(
    private val useCase: WalletIncreaseUseCaseImp,
    private val request: PaymentWalletIncreaseRequest,
    private val referenceId: String,
) {
    suspend operator fun invoke(collector: FlowCollector<ResponseState<Any?>>) {
        // Later stages are collected inside this call, so invoke returns only after the inquiry
        // flow ends or an error is forwarded.
        useCase.repository.submit(request).collect(
            WalletConfirmCollector(useCase, request, referenceId, collector) as FlowCollector<Any?>
        )
    }
}
