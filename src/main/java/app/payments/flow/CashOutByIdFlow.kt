/*
 * Submits a cash-out by ID and pipes each submit result into CashOutByIdConfirmCollector, which
 * performs the confirm step and emits to the caller's collector.
 */
package app.payments.flow

import com.telnorio.ewano.core.data.source.remote.apiModel.cashOut.CashOutSubmitRequestByID
import com.telnorio.ewano.core.data.source.remote.apiModel.mpg.PaymentConfirmRemoteRequest
import com.telnorio.ewano.data.usecase.payments.CashOutUseCaseImp
import kotlinx.coroutines.flow.FlowCollector

class CashOutByIdFlow(
    private val useCase: CashOutUseCaseImp,
    private val byIdRequest: CashOutSubmitRequestByID,
    private val paymentRequest: PaymentConfirmRemoteRequest
) : suspend (FlowCollector<Any>) -> Unit {

    override suspend operator fun invoke(collector: FlowCollector<Any>) {
        with(collector) {
            // Submit must run first because confirm needs the payment id carried by its Success
            // result.
            useCase.repository.submitByID(byIdRequest)
                .collect(CashOutByIdConfirmCollector(useCase, paymentRequest, this) as FlowCollector<Any?>)
        }
    }
}
