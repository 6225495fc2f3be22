/*
 * Submits a passport request as a cold flow that emits Loading, then responseMapper's state for
 * the web service response and its id entity, or an Error from errorMapper.
 */
package com.telnorio.ewano.core.data.repository.car

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.extension.car.toShayradSubmittedIdEntity
import com.telnorio.ewano.core.data.source.entity.car.ShayradSubmitRequestBody
import kotlinx.coroutines.flow.flow

fun ShayradRepositoryImpl.submitPassportFlow(
    requestBody: ShayradSubmitRequestBody
) = flow {
    try {
        emit(ResponseState.Loading)
        val apiResponse = shayradWebService.submitPassport(requestBody)
        emit(
            responseMapper(
                response = apiResponse,
                data = apiResponse.body()
                    ?.result
                    ?.data
                    ?.toShayradSubmittedIdEntity()
            )
        )
    } catch (e: Exception) {
        // Exceptions from the service call or the mapping end here, so collectors receive an Error
        // after Loading.
        emit(
            ResponseState.Error(
                localException = errorMapper(e)
            )
        )
    }
}
