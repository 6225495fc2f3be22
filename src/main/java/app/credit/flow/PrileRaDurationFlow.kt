/*
 * Fetches the duration for one credit id, maps the body's data to an entity and emits Loading,
 * then responseMapper's state, or an Error from errorMapper if anything throws.
 */
package app.credit.flow

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.extension.credit.toPrileRaDurationEntity
import com.telnorio.ewano.core.data.repository.credit.CreditRepositoryImpl
import java.util.Objects
import kotlinx.coroutines.flow.FlowCollector

suspend fun CreditRepositoryImpl.prileRaDurationFlow(
    flowCollector: FlowCollector<ResponseState<Any?>>,
    creditId: String,
) {
    try {
        flowCollector.emit(ResponseState.Loading)
        val response = service.getDuration(creditId)
        val remoteResponse =
            response.body()?.result?.data
        // The entity is null when the body or any nested level is absent; responseMapper still
        // gets the response.
        val entity = remoteResponse?.toPrileRaDurationEntity()
        flowCollector.emit(
            responseMapper(
                response,
                entity
            )
        )
        Objects.toString(response)
    } catch (e: Exception) {
        flowCollector.emit(ResponseState.Error(errorMapper(e)))
    }
}
