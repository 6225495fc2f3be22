/*
 * Starts the status-change chain. It calls changeContractStatus with contractId and request and
 * collects the result with SwitchContractStateCollector, which re-fetches the profile on success.
 * The caller's collector receives the Loading, Success or Error states that chain produces.
 */
package app.vellarel

import com.telnorio.ewano.core.data.source.remote.apiModel.direct_debit.SwitchContractStateReq
import com.telnorio.ewano.data.usecase.direct_debit.VellaRelManageUseCaseImpl
import kotlinx.coroutines.flow.FlowCollector

class SwitchContractStateFlow(
    private val useCase: VellaRelManageUseCaseImpl,
    private val contractId: String,
    private val request: SwitchContractStateReq
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        useCase.repository.changeContractStatus(
            contractId,
            request
        ).collect(
            SwitchContractStateCollector(
                downstream = collector,
                useCase = useCase,
                request = request,
                contractId = contractId
            )
        )
    }
}
