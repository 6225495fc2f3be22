/*
 * Runs one identify-user call with the stored request body and emits to the collector a loading
 * state, then the repository's mapped response, or a mapped error if anything throws.
 */
package app.credit.flow

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.extension.credit.toCreditIdentifyEntity
import com.telnorio.ewano.core.data.repository.credit.CreditRepositoryImpl
import com.telnorio.ewano.core.data.source.remote.apiModel.credit.IdentifyRequestBody
import kotlinx.coroutines.flow.FlowCollector

class IdentifyUserFlow(private val repository: CreditRepositoryImpl, private val requestBody: IdentifyRequestBody) {
    suspend operator fun invoke(collector: FlowCollector<ResponseState<*>>) {
        try {
            collector.emit(ResponseState.Loading)
            val response = repository.service.identifyUser(requestBody)
            // Stays null if the body, result or data is absent, and the mapper still receives it.
            val entity = response.body()?.result?.data?.toCreditIdentifyEntity()
            collector.emit(repository.responseMapper(response, data = entity))
        } catch (e: Exception) {
            collector.emit(ResponseState.Error<Nothing>(repository.errorMapper(e)))
        }
    }
}
