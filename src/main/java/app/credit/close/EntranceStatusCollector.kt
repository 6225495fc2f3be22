/*
 * Requests the entrance status for one contract and routes each result to the caller through a
 * ServerTimeCollector.
 */
package app.credit.close

import app.callbacks.ServerTimeCollector
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.data.usecase.credit.close.PrileRaUseCaseImp
import kotlinx.coroutines.flow.FlowCollector

class EntranceStatusCollector(
    private val useCase: PrileRaUseCaseImp,
    private val contractId: String,
) {
    suspend operator fun invoke(collector: FlowCollector<ResponseState<*>>) {
        useCase.TAG
        // Unlike its siblings, this passes the contract id on to the downstream helper along with
        // the use case and the constant 3.
        useCase.creditRepository.getPrileRaEntranceStatus(contractId)
            .collect(ServerTimeCollector(useCase, contractId, collector, 3))
    }
}
