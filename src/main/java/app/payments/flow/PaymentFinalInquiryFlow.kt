/*
 * Runs the final inquiry for one inquiry id and relays its states to the caller through
 * DispatchingCollector.
 */
package app.payments.flow

import app.garlenex.DispatchingCollector
import com.telnorio.ewano.data.usecase.payments.PaymentsFinalInquiryUseCaseImpl
import kotlinx.coroutines.flow.FlowCollector

class PaymentFinalInquiryFlow(
    private val useCase: PaymentsFinalInquiryUseCaseImpl,
    private val inquiryId: String
) : suspend (FlowCollector<Any>) -> Unit {

    override suspend operator fun invoke(collector: FlowCollector<Any>) = with(collector) {
        // invoke returns only after the inquiry flow completes.
        useCase.paymentsFinalInquiryRepository.finalPaymentInquiry(inquiryId)
            .collect(DispatchingCollector(collector, 15))
    }
}
