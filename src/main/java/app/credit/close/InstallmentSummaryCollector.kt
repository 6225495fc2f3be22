/*
 * Requests the installment summary for one contract and duration and hands each emitted value to
 * the caller through a MappingCollector built with the constant 17.
 */
package app.credit.close

import app.callbacks.MappingCollector
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.data.usecase.credit.close.PrileRaUseCaseImp
import kotlinx.coroutines.flow.FlowCollector

class InstallmentSummaryCollector(
    private val useCase: PrileRaUseCaseImp,
    private val contractId: String,
    private val duration: String,
) {
    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(collector: FlowCollector<ResponseState<*>>) {
        // The duration is passed as a string exactly as given; the unchecked cast widens the
        // caller's collector to Any? for MappingCollector.
        useCase.creditRepository.getInstallmentSummery(contractId, duration)
            .collect(MappingCollector(collector as FlowCollector<Any?>, 17))
    }
}
