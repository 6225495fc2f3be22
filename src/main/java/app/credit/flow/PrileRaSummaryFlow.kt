/*
 * Loads the summary for one credit id and emits Loading, then the mapped result, or a mapped Error
 * when an Exception is thrown.
 */
package app.credit.flow

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.extension.credit.close.toEntity
import com.telnorio.ewano.core.data.repository.credit.PrileRaRepositoryImpl
import kotlinx.coroutines.flow.FlowCollector

class PrileRaSummaryFlow(
    private val repository: PrileRaRepositoryImpl, private val creditId: String
) {
    suspend operator fun invoke(collector: FlowCollector<ResponseState<*>>) {
        try {
            collector.emit(ResponseState.Loading)
            val response = repository.webServices.prileRaSummary(creditId)
            // The data is converted with toEntity; a null body, result or data gives null data.
            val data = response.body()?.result?.data?.toEntity()
            collector.emit(repository.responseMapper(response, data))
        } catch (e: Exception) {
            collector.emit(ResponseState.Error<Nothing>(repository.errorMapper(e)))
        }
    }
}
