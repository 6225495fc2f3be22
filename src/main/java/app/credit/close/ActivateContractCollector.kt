/*
 * Starts contract activation for one contract id and hands each emitted value to the caller's
 * collector through a MappingCollector built with the constant 16.
 */
package app.credit.close

import app.callbacks.MappingCollector
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.data.usecase.credit.close.PrileRaUseCaseImp
import kotlinx.coroutines.flow.FlowCollector

class ActivateContractCollector(
    private val useCase: PrileRaUseCaseImp,
    private val contractId: String,
) {
    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(collector: FlowCollector<ResponseState<*>>) {
        useCase.TAG
        // The unchecked cast lets the ResponseState collector go where MappingCollector takes a
        // collector of Any?, which is why the suppression sits above.
        useCase.creditRepository.activateContract(contractId).collect(MappingCollector(collector as FlowCollector<Any?>, 16))
    }
}
