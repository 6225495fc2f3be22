/*
 * Calls the service's activeOrDeActiveDynamicPassword for cardId and reports it to a flow
 * collector. It emits Loading, then the mapped response, or an Error from errorMapper on any
 * exception.
 */
package app.credit.flow

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.repository.credit.CreditRepositoryImpl
import com.telnorio.ewano.core.data.source.remote.apiModel.BaseResponse
import kotlinx.coroutines.flow.FlowCollector

class DynamicPasswordToggleFlow(
    private val repository: CreditRepositoryImpl, private val cardId: String
) {
    suspend operator fun invoke(collector: FlowCollector<ResponseState<Any?>>) {
        try {
            collector.emit(ResponseState.Loading)
            val response = repository.service.activeOrDeActiveDynamicPassword(cardId)
            val baseResponse = response.body() as BaseResponse?
            val dynamicPasswordToggleData = baseResponse?.result?.data
            collector.emit(repository.responseMapper(response, dynamicPasswordToggleData))
        } catch (e: Exception) {
            collector.emit(ResponseState.Error(repository.errorMapper(e)))
        }
    }
}
