/*
 * Runs the freeway toll inquiry for uniqueId and emits Loading and then one state into the
 * supplied collector, so the calling flow decides where results go. An exception becomes an
 * errorMapper Error instead.
 */
package com.telnorio.ewano.core.data.repository.car

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.extension.car.toFreewayInquiryEntity
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun EvriNexRepositoryImpl.freewayInquiryFetcher(
    uniqueId: String,
    emitter: FlowCollector<ResponseState<*>>
) {
    try {
        emitter.emit(ResponseState.Loading)
        val response = service.freewayTollsInquiry(uniqueId)
        // Stays null if body, result or data is missing.
        val freewayTollsInquiryEntity =
            response.body()?.result?.data?.toFreewayInquiryEntity()

        emitter.emit(responseMapper(response, freewayTollsInquiryEntity))
    } catch (e: Exception) {
        e.printStackTrace()
        emitter.emit(ResponseState.Error<Nothing>(errorMapper(e)))
    }
}
