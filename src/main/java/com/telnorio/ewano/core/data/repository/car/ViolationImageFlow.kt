/*
 * Fetches a violation image for a plate, violation number and token. Unlike the other calls, it
 * converts the whole response body and passes it to the repository's body-specific mapper.
 */
package com.telnorio.ewano.core.data.repository.car

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.extension.car.toViolationImageEntity
import kotlinx.coroutines.flow.FlowCollector

/**
 * Fetches the violation image for a given violation.
 */
class ViolationImageFlow(
    private val repository: DraviRexRepositoryImpl,
    private val plateNumber: String,
    private val violationNumber: String,
    private val requestToken: String
) {
    suspend fun collect(collector: FlowCollector<ResponseState<*>>) {
        try {
            collector.emit(ResponseState.Loading)
            val apiResponse = repository.service.getViolationImage(
                plateNumber,
                violationNumber,
                requestToken
            )
            // The entire body is converted here, not a nested result.data field; a null body gives
            // a null entity.
            val entity = apiResponse.body()?.toViolationImageEntity()
            // responseBodyMapper is used here, not responseMapper, to match this body-level
            // entity.
            collector.emit(repository.responseBodyMapper(apiResponse, entity))
        } catch (e: Exception) {
            e.printStackTrace()
            collector.emit(ResponseState.Error<Nothing>(repository.errorMapper(e)))
        }
    }
}
