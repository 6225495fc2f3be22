/*
 * Sends an exit request for the given code, emitting Loading, then the mapped response, or a
 * mapped Error on any Exception.
 */
package app.credit.flow

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.repository.credit.PrileRaRepositoryImpl
import kotlinx.coroutines.flow.FlowCollector

class PrileRaExitFlow(
    private val repository: PrileRaRepositoryImpl, private val exitCode: String
) {
    suspend operator fun invoke(collector: FlowCollector<ResponseState<*>>) {
        try {
            collector.emit(ResponseState.Loading)
            val response = repository.webServices.exit(exitCode)
            // No body is parsed here; only the response goes to the mapper.
            collector.emit(repository.responseMapper(response))
        } catch (e: Exception) {
            collector.emit(ResponseState.Error<Nothing>(repository.errorMapper(e)))
        }
    }
}
