/*
 * Sends the activate request for one contract, identified by contractId, and reports it to a flow
 * collector. It emits Loading before the service call and then emits what responseMapper builds
 * from the response and its result.data. If any exception is thrown along the way, it emits a
 * single Error built by errorMapper instead.
 */
package app.credit.flow

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.repository.credit.CreditRepositoryImpl
import com.telnorio.ewano.core.data.source.remote.apiModel.BaseResponse
import kotlinx.coroutines.flow.FlowCollector

class ActivateCloseContractFlow(
    private val repository: CreditRepositoryImpl, private val contractId: String
) {
    suspend operator fun invoke(collector: FlowCollector<ResponseState<Any?>>) {
        try {
            collector.emit(ResponseState.Loading)
            val response = repository.service.activatePrileRaContract(contractId)
            // The nullable cast yields null for an empty body, so contracts becomes null without
            // throwing.
            val baseResponse = response.body() as BaseResponse?
            val contracts = baseResponse?.result?.data
            collector.emit(repository.responseMapper(response, contracts))
            repository.TAG
            response.toString()
        } catch (e: Exception) {
            repository.TAG
            collector.emit(ResponseState.Error(repository.errorMapper(e)))
        }
    }
}
