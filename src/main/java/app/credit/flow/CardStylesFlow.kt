/*
 * Fetches card styles through the repository's service and emits Loading, then responseMapper's
 * state for the response, or an Error from errorMapper when any step throws.
 */
package app.credit.flow

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.extension.credit.toCardStylesEntitiesList
import com.telnorio.ewano.core.data.repository.credit.CreditRepositoryImpl
import kotlinx.coroutines.flow.FlowCollector

suspend fun CreditRepositoryImpl.cardStylesFlow(
    flowCollector: FlowCollector<ResponseState<Any?>>,
) {
    try {
        flowCollector.emit(ResponseState.Loading)
        val response = service.getCardsStyles()
        // The mapped list is null when the body or any nested level is missing; responseMapper
        // still receives the raw response with it.
        flowCollector.emit(
            responseMapper(
                response,
                response.body()?.result?.data?.toCardStylesEntitiesList()
            )
        )
    } catch (e: Exception) {
        flowCollector.emit(ResponseState.Error(errorMapper(e)))
    }
}
