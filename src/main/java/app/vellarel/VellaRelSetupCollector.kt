/*
 * Turns contract deletion states into states for a downstream collector, and on success starts a
 * remote profile fetch whose results go to a ContractExistenceCollector.
 */
package app.vellarel

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.data.usecase.direct_debit.VellaRelManageUseCaseImpl
import kotlinx.coroutines.flow.FlowCollector

class VellaRelSetupCollector(
    private val downstream: FlowCollector<ResponseState<String?>>,
    private val useCase: VellaRelManageUseCaseImpl,
    private val contractId: String
) : FlowCollector<Any?> {
    override suspend fun emit(item: Any?) {
        val value = item as ResponseState<String?>
        handleState(value)
    }

    private suspend fun handleState(state: ResponseState<String?>) {
        when (state) {
            is ResponseState.Error -> {
                // An error that has a localException is rebuilt holding only that exception; an
                // error without one is passed on unchanged.
                downstream.emit(state.localException?.let { ResponseState.Error(localException = it) } ?: state)
            }

            is ResponseState.Loading -> {
                downstream.emit(ResponseState.Loading)
            }

            is ResponseState.Success -> {
                // Collecting suspends until the profile flow completes, so every result it
                // produces reaches downstream before this emit returns.
                useCase.profileUseCase.getProfileFromRemote().collect(
                    ContractExistenceCollector(downstream as FlowCollector<Any?>, contractId)
                )
            }

            else -> {}
        }
    }
}
