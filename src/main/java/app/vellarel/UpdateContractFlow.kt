/*
 * Sends the update request for contractId through the repository's updateContract call, with
 * request first, and collects the resulting flow into the caller's collector via a
 * MappingCollector constructed with 20.
 */
package app.vellarel

import app.callbacks.MappingCollector
import com.telnorio.ewano.core.data.source.remote.apiModel.direct_debit.UpdateContractReq
import com.telnorio.ewano.data.usecase.direct_debit.ActivateContractUseCaseImpl
import kotlinx.coroutines.flow.FlowCollector

class UpdateContractFlow(
    private val useCase: ActivateContractUseCaseImpl,
    private val request: UpdateContractReq,
    private val contractId: String
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        useCase.repository.updateContract(
            request,
            contractId
        ).collect(MappingCollector(collector, 20))
    }
}
