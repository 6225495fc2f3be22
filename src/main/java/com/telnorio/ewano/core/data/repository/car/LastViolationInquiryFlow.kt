/*
 * Looks up a plate's latest violation inquiry: it emits Loading, calls the service, converts the
 * returned data to an inquiry response, and emits the mapped state or an Error state.
 */
package com.telnorio.ewano.core.data.repository.car

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.extension.car.toLastViolationInquiryResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * Fetches the last violation inquiry.
 */
class LastViolationInquiryFlow(
    private val repository: DraviRexRepositoryImpl,
    private val plateNumber: String
) {
    suspend fun collect(collector: FlowCollector<ResponseState<*>>) {
        try {
            collector.emit(ResponseState.Loading)

            val apiResponse = repository.service.getLastViolationInquiry(plateNumber)
            val resultDto = apiResponse.body()?.result?.data

            // Conversion runs only when data is present; otherwise the mapper gets null together
            // with the response.
            val entity = resultDto?.toLastViolationInquiryResponse()
            // The mapper receives both the response and the entity, so it can build the state from
            // each of them.
            val mappedState = repository.responseMapper(apiResponse, entity)

            collector.emit(mappedState)
        } catch (e: Exception) {
            e.printStackTrace()
            collector.emit(ResponseState.Error<Nothing>(repository.errorMapper(e)))
        }
    }
}
