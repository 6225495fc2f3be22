/*
 * Deletes a plate through the plate service: it emits Loading, then the state responseMapper
 * derives from the response, or an Error from errorMapper on any exception.
 */
package com.telnorio.ewano.core.data.repository.car

import com.telnorio.ewano.core.data.ResponseState

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ResponseState<Any?>>.deletePlate(repository: PlateRepositoryImp, plate: String) {
    try {
        //start loading
        emit(ResponseState.Loading)

        // The body's data is passed on unmapped, and a missing body or data yields null.
        val result = repository.service.deletePlate(plate)

        //invoke response mapper
        emit(repository.responseMapper(response = result, data = result.body()?.result?.data))
    } catch (e: Exception) {
        e.printStackTrace()
        //invoke error mapper
        emit(ResponseState.Error(repository.errorMapper(e)))
    }
}
