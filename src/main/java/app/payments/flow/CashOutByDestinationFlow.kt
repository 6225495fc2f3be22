/*
 * Submits a cash-out by destination and then confirms it. Each submit result goes to
 * CashOutConfirmCollector, which calls confirm and forwards that outcome to the caller's
 * collector.
 */
package app.payments.flow

import com.telnorio.ewano.core.data.source.remote.apiModel.cashOut.CashOutSubmitRequestByDestination
import com.telnorio.ewano.core.data.source.remote.apiModel.mpg.PaymentConfirmRemoteRequest
import com.telnorio.ewano.data.usecase.payments.CashOutUseCaseImp
import kotlinx.coroutines.flow.FlowCollector

class CashOutByDestinationFlow(
    private val useCase: CashOutUseCaseImp,
    private val destination: CashOutSubmitRequestByDestination,
    private val request: PaymentConfirmRemoteRequest
) : suspend (FlowCollector<Any>) -> Unit {

    override suspend operator fun invoke(collector: FlowCollector<Any>) {
        with(collector) {
            // Inside with, this is the caller's collector, so every confirm result and every error
            // ends up there.
            useCase.repository.submitByDestination(destination)
                .collect(CashOutConfirmCollector(useCase, request, this) as FlowCollector<Any?>)
        }
    }
}
