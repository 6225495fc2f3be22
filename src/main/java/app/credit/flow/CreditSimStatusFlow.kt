/*
 * Fetches the SIM status and emits Loading, then the repository's mapped result, or an Error from
 * its error mapper if any Exception is thrown.
 */
package app.credit.flow

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.extension.credit.toCreditSimStatus
import com.telnorio.ewano.core.data.repository.credit.CreditRepositoryImpl
import kotlinx.coroutines.flow.FlowCollector

class CreditSimStatusFlow(private val repository: CreditRepositoryImpl) {
    suspend operator fun invoke(collector: FlowCollector<ResponseState<*>>) {
        try {
            collector.emit(ResponseState.Loading)

            val response = repository.service.getSimStatus()
            // A null at any step leaves data null; responseMapper still gets the response.
            val data = response?.body()?.result?.data?.toCreditSimStatus()

            collector.emit(repository.responseMapper(response, data))
        } catch (e: Exception) {
            e.printStackTrace()
            collector.emit(ResponseState.Error<Nothing>(repository.errorMapper(e)))
        }
    }
}
