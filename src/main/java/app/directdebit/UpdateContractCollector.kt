/*
 * Runs a contract update call as a series of states sent to a flow collector. Loading goes first.
 * Then comes whatever the repository's responseMapper makes of the raw response and the mapped
 * entity. If any step throws, an Error built by errorMapper is sent instead.
 */
package app.directdebit

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.extension.direct_debit.toUpdateContractEntity
import com.telnorio.ewano.core.data.repository.direct_debit.DirectDebitRepositoryImpl
import com.telnorio.ewano.core.data.source.remote.apiModel.direct_debit.UpdateContractRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.direct_debit.UpdateContractReq
import kotlinx.coroutines.flow.FlowCollector

class UpdateContractCollector(
    private val repository: DirectDebitRepositoryImpl,
    private val request: UpdateContractReq,
    private val contractNumber: String
) {
    suspend fun collect(collector: FlowCollector<ResponseState<*>>) {
        try {
            collector.emit(ResponseState.Loading)
            val response = repository.debitWebService.updateContract(request, contractNumber)
            // The entity is null when the body, result or data is missing, and responseMapper
            // still receives the response in that case.
            val entity = response.body()?.result?.data?.let { data: UpdateContractRemoteResponse ->
                data.toUpdateContractEntity()
            }
            collector.emit(repository.responseMapper(response, entity))
        } catch (e: Exception) {
            collector.emit(ResponseState.Error<Nothing>(repository.errorMapper(e)))
        }
    }
}
