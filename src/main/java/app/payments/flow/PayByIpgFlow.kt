/*
 * Submits an IPG payment request and relays every emitted state through DispatchingCollector to
 * the caller's collector.
 */
package app.payments.flow

import app.garlenex.DispatchingCollector
import com.telnorio.ewano.core.data.source.remote.apiModel.ipg.SubmitIpgRequest
import com.telnorio.ewano.data.usecase.payments.PayByIpgUseCaseImp
import kotlinx.coroutines.flow.FlowCollector

/** Pay by IPG */
class PayByIpgFlow(
    private val useCase: PayByIpgUseCaseImp,
    private val request: SubmitIpgRequest
) : suspend (FlowCollector<Any>) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<Any>) {

        // Collection suspends invoke until the payByIpg flow completes.
        useCase.repository.payByIpg(request)
            .collect(DispatchingCollector(collector, 14))

    }
}
