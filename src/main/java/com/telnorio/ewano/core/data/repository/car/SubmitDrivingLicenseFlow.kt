/*
 * Submits a driving license request as a cold flow that emits Loading, then responseMapper's state
 * for the web service response, or an Error wrapping errorMapper's result on an exception.
 */
package com.telnorio.ewano.core.data.repository.car

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.extension.car.toShayradSubmittedIdEntity
import com.telnorio.ewano.core.data.source.entity.car.ShayradSubmitRequestBody
import kotlinx.coroutines.flow.flow

fun ShayradRepositoryImpl.submitDrivingLicenseFlow(
    requestBody: ShayradSubmitRequestBody
) = flow {
    try {
        // Loading is emitted before the network call, so collectors see it even when the call
        // fails.
        emit(ResponseState.Loading)
        val apiResponse = shayradWebService.submitDrivingLicense(requestBody)
       emit(responseMapper(
           response =  apiResponse,
           data = apiResponse.body()
               ?.result
               ?.data
               ?.toShayradSubmittedIdEntity()
       ))
    } catch (e: Exception) {
        emit(
            ResponseState.Error(
                localException = errorMapper(e)
            )
        )
    }
}
