/*
 * Cancels credit through the repository's service and reports it to a flow collector. Loading
 * comes first, then either the mapped response or, if any exception is thrown, an Error from
 * errorMapper.
 */
package app.credit.flow

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.repository.credit.CreditRepositoryImpl
import com.telnorio.ewano.core.data.source.remote.apiModel.BaseResponse
import kotlinx.coroutines.flow.FlowCollector

class CancelCreditFlow(
    private val repository: CreditRepositoryImpl
) {
    suspend operator fun invoke(collector: FlowCollector<ResponseState<Any?>>) {
        try {
            repository.TAG
            collector.emit(ResponseState.Loading)
            val response = repository.service.cancelCredit()
            repository.TAG
            response.toString()
            // Unlike data-only calls, the whole result object is passed to responseMapper rather
            // than its data field. A missing body or result gives null here.
            val baseResponse = response.body() as BaseResponse?
            val requestStatus = baseResponse?.result
            collector.emit(repository.responseMapper(response, requestStatus))
        } catch (e: Exception) {
            e.printStackTrace()
            collector.emit(ResponseState.Error(repository.errorMapper(e)))
        }
    }
}
