/*
 * Requests the debts for one contract and passes every state to the caller through
 * ResponseStateCollector kind 1, which emits it unchanged.
 */
package app.credit.close

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.data.usecase.credit.close.PrileRaUseCaseImp
import kotlinx.coroutines.flow.FlowCollector

class DebtsCollector(
    private val useCase: PrileRaUseCaseImp,
    private val contractId: String,
) {
    suspend operator fun invoke(collector: FlowCollector<ResponseState<*>>) {
        // This uses the constructor that takes the collector first; both argument orders build the
        // same collector.
        useCase.prileRaRepository.getDebts(contractId)
            .collect(ResponseStateCollector(collector, useCase, 1))
    }
}
