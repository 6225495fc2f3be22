/*
 * Handles each state of the change-contract-status call. Loading and Error are forwarded. Success
 * starts a remote profile fetch, and ContractActivationCollector checks its result before anything
 * reaches downstream.
 */
package app.vellarel

import com.telnorio.ewano.core.data.LocalException
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.remote.apiModel.direct_debit.SwitchContractStateReq
import com.telnorio.ewano.data.usecase.direct_debit.VellaRelManageUseCaseImpl
import kotlinx.coroutines.flow.FlowCollector

class SwitchContractStateCollector(
    private val downstream: FlowCollector<Any?>,
    private val useCase: VellaRelManageUseCaseImpl,
    private val request: SwitchContractStateReq,
    private val contractId: String
) : FlowCollector<Any?> {
    override suspend fun emit(item: Any?) {
        val value = item as ResponseState<Any?>
        when (value) {
            is ResponseState.Loading -> {
                downstream.emit(ResponseState.Loading)
            }

            is ResponseState.Success -> {
                // collect suspends until the profile flow completes, so this emit, and the
                // handling of any later switch state, waits for verification to finish. The switch
                // Success is passed as initialState so that its exception can serve as the
                // fallback.
                useCase.profileUseCase.getProfileFromRemote().collect(
                    ContractActivationCollector(
                        request = request,
                        downstream = downstream,
                        initialState = value,
                        contractId = contractId
                    )
                )
            }

            is ResponseState.Error -> {
                downstream.emit(
                    ResponseState.Error<Any?>(
                        value.localException ?: LocalException(
                            errorMessage = "متاسفانه ارتباط برقرار نشد؛ لطفا دوباره تلاش کنید"
                        )
                    )
                )
            }

            else -> Unit
        }
    }
}
