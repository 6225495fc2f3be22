/*
 * Keeps a credit id and payment request body, and when invoked collects the repository's
 * bill-payment flow through a ResponseStateCollector built from the use case and the given
 * collector.
 */
package app.credit.close

import com.telnorio.ewano.core.data.source.entity.close_credit.PayCreditBillsRequestBody
import com.telnorio.ewano.data.usecase.credit.close.PrileRaUseCaseImp
import kotlinx.coroutines.flow.FlowCollector

class PayCreditBillsSuspendLambda(
    val useCase: PrileRaUseCaseImp,
    val creditId: String,
    val requestBody: PayCreditBillsRequestBody
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        useCase.creditRepository.payPrileRaBills(creditId, requestBody)
            .collect(ResponseStateCollector(useCase, collector, 4))
    }
}
