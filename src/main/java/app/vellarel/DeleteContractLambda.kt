/*
 * Deletes a contract by id through the use case's repository, then hands each state that deletion
 * emits to a VellaRelSetupCollector, which reports to the given downstream collector.
 */
package app.vellarel

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.data.usecase.direct_debit.VellaRelManageUseCaseImpl
import kotlinx.coroutines.flow.FlowCollector

class DeleteContractLambda(
    private val useCase: VellaRelManageUseCaseImpl,
    private val contractId: String
) {
    suspend operator fun invoke(downstream: FlowCollector<ResponseState<String?>>) {
        val setupFlow = useCase.repository.run {
            deleteContract(contractId)
        }
        setupFlow.collect(VellaRelSetupCollector(downstream, useCase, contractId))
    }
}
