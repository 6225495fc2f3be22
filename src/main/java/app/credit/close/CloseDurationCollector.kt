/*
 * Requests the close duration for one contract and relays each state through
 * ResponseStateCollector with kind 0, which also stores the duration entity on the use case.
 */
package app.credit.close

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.data.usecase.credit.close.PrileRaUseCaseImp
import kotlinx.coroutines.flow.FlowCollector

class CloseDurationCollector(
    private val useCase: PrileRaUseCaseImp,
    private val contractId: String,
) {
    suspend operator fun invoke(collector: FlowCollector<ResponseState<*>>) {
        useCase.TAG
        // Kind 0 is the only kind that writes the duration entity, so this call must keep it.
        useCase.creditRepository.getPrileRaDuration(contractId)
            .collect(ResponseStateCollector(useCase, collector, 0))
    }
}
