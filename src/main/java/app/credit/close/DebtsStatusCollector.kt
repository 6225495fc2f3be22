/*
 * Requests the debts status for one contract and passes every state to the caller through
 * ResponseStateCollector kind 2, which emits it unchanged.
 */
package app.credit.close

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.data.usecase.credit.close.PrileRaUseCaseImp
import kotlinx.coroutines.flow.FlowCollector

class DebtsStatusCollector(
    private val useCase: PrileRaUseCaseImp,
    private val contractId: String,
) {
    suspend operator fun invoke(collector: FlowCollector<ResponseState<*>>) {
        // Kinds 1 and 2 take the same path, so the kind number changes nothing in what reaches the
        // caller.
        useCase.prileRaRepository.getDebtsStatus(contractId)
            .collect(ResponseStateCollector(collector, useCase, 2))
    }
}
