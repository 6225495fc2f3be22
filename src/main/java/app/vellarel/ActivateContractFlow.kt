/*
 * Runs the repository's activateContract call for the stored request and collects the resulting
 * flow into the caller's collector through a MappingCollector constructed with 19.
 */
package app.vellarel

import app.callbacks.MappingCollector
import com.telnorio.ewano.core.data.source.remote.apiModel.direct_debit.ActivateContractReq
import com.telnorio.ewano.data.usecase.direct_debit.ActivateContractUseCaseImpl
import kotlinx.coroutines.flow.FlowCollector

class ActivateContractFlow(
    private val useCase: ActivateContractUseCaseImpl,
    private val request: ActivateContractReq,
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        useCase.repository.activateContract(request).collect(MappingCollector(collector, 19))
    }
}
