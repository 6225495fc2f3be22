/*
 * Sends an identify request with the given body and relays each state through
 * ResponseStateCollector kind 3, which saves the person's joined name on the use case.
 */
package app.credit.close

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.remote.apiModel.credit.IdentifyRequestBody
import com.telnorio.ewano.data.usecase.credit.close.PrileRaUseCaseImp
import kotlinx.coroutines.flow.FlowCollector

class IdentifyCollector(
    private val useCase: PrileRaUseCaseImp,
    private val requestBody: IdentifyRequestBody,
) {
    suspend operator fun invoke(collector: FlowCollector<ResponseState<*>>) {
        useCase.TAG
        // Kind 3 expects the state's data to be a CreditIdentifyEntity or null; any other data
        // type fails the cast.
        useCase.creditRepository.identify(requestBody)
            .collect(ResponseStateCollector(useCase, collector, 3))
    }
}
