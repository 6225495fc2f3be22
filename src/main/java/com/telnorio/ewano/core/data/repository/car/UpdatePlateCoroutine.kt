/*
 * Updates a plate by sending the request and plate to the plate service, emitting Loading first
 * and then the state responseMapper builds from the response and its raw data.
 */
package com.telnorio.ewano.core.data.repository.car

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.remote.apiModel.car.UpdatePlateRequest

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ResponseState<Any?>>.updatePlate(
    repository: PlateRepositoryImp,
    request: UpdatePlateRequest,
    plate: String
) {
    // Any thrown exception is printed and emitted as an Error from errorMapper, so the collector
    // gets an error state rather than a thrown exception.
    try {
        //start loading
        emit(ResponseState.Loading)
        val result = repository.service.updatePlate(request, plate)
        //invoke response mapper
        emit(repository.responseMapper(response = result, data = result.body()?.result?.data))
    } catch (e: Exception) {
        e.printStackTrace()
        //invoke error mapper
        emit(ResponseState.Error(repository.errorMapper(e)))
    }
}
