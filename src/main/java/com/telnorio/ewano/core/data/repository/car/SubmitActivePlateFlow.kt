/*
 * Submits an active plate request as a cold flow that emits Loading, then responseMapper's state
 * for the web service response and its id entity, or an Error from errorMapper when anything
 * throws.
 */
package com.telnorio.ewano.core.data.repository.car

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.extension.car.toShayradSubmittedIdEntity
import com.telnorio.ewano.core.data.source.entity.car.ShayradSubmitRequestBody
import kotlinx.coroutines.flow.flow

fun ShayradRepositoryImpl.submitActivePlateFlow(
    requestBody: ShayradSubmitRequestBody
) = flow {
    try {
        emit(ResponseState.Loading)
        val apiResponse = shayradWebService.submitActivePlate(requestBody)
        // A missing body, result or data level yields null data, which responseMapper receives
        // along with the raw response.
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
        emit(
            ResponseState.Error(
                localException = errorMapper(e)
            )
        )
    }
}
