/*
 * Submits the freeway tolls for uniqueId and writes Loading into the caller's collector. It then
 * writes either the responseMapper state carrying the converted receipt or an errorMapper Error.
 */
package com.telnorio.ewano.core.data.repository.car

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.extension.car.toSubmitFreewayEntity
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun EvriNexRepositoryImpl.submitFreewayTollsFetcher(
    uniqueId: String,
    emitter: FlowCollector<ResponseState<*>>
) {
    try {
        emitter.emit(ResponseState.Loading)
        val response = service.submitFreewayTolls(uniqueId)
        // Null if body, result or data is missing.
        val receipt =
            response.body()?.result?.data?.toSubmitFreewayEntity()

        emitter.emit(responseMapper(response, receipt))
    } catch (e: Exception) {
        e.printStackTrace()
        emitter.emit(ResponseState.Error<Nothing>(errorMapper(e)))
    }
}
