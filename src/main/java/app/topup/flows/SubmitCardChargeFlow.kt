/*
 * Submits a card charge request and reports progress to a collector: Loading first, then the state
 * the repository builds from the response and the converted submit entity. Exceptions from the
 * call, the cast or the mapping are printed and turned into an Error state.
 */
package app.topup.flows

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.extension.topUp.toSubmitEntity
import com.telnorio.ewano.core.data.repository.topUp.TopUpRepositoryImp
import com.telnorio.ewano.core.data.source.remote.apiModel.topUp.SubmitCardChargeRequest
import com.telnorio.ewano.core.data.source.remote.apiModel.topUp.TopUpSubmitRemoteResponse
import kotlinx.coroutines.flow.FlowCollector

class SubmitCardChargeFlow(
    private val repository: TopUpRepositoryImp,
    private val request: SubmitCardChargeRequest,
) {
    suspend operator fun invoke(flowCollector: FlowCollector<ResponseState<Any>>) {
        try {
            flowCollector.emit(ResponseState.Loading)
            val response = repository.topUpRechargeWebService.submitTopUp(request)
            // Data that is not a TopUpSubmitRemoteResponse throws here and ends in the Error
            // branch.
            val entity = response.body()?.result?.data?.let {
                (it as TopUpSubmitRemoteResponse).toSubmitEntity()
            }
            val responseState = repository.responseMapper(response, entity)
            flowCollector.emit(responseState)
        } catch (e: Exception) {
            e.printStackTrace()
            val error = repository.errorMapper(e)
            flowCollector.emit(ResponseState.Error(error))
        }
    }
}
