/*
 * Wraps one add-plate call in a flow body: it emits Loading, sends the stored request through the
 * plate repository's service, then emits the state built by the repository's response mapper or,
 * on an exception, an Error state.
 */
package com.telnorio.ewano.core.data.repository.car

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.extension.car.toAddPlateEntity
import com.telnorio.ewano.core.data.source.remote.apiModel.car.AddPlateRequest
import kotlinx.coroutines.flow.FlowCollector

/**
 * Adds a car plate and emits the resulting state.
 */
class AddPlateFlow(
    private val repository: PlateRepositoryImp,
    private val addPlateRequest: AddPlateRequest
) {
    suspend fun collect(collector: FlowCollector<ResponseState<*>>) {
        try {
            collector.emit(ResponseState.Loading)
            val apiResponse = repository.service.addPlate(addPlateRequest)
            // Each safe call gives null if the body, result or data is missing, so the mapper
            // receives a null entity instead of the code throwing.
            val entity = apiResponse.body()?.result?.data?.toAddPlateEntity()
            collector.emit(repository.responseMapper(apiResponse, entity))
        } catch (e: Exception) {
            e.printStackTrace()
            collector.emit(ResponseState.Error<Nothing>(repository.errorMapper(e)))
        }
    }
}
