/*
 * Requests an OTP in the same pattern: Loading first, then the service call with the stored
 * request, then either the mapped result or an Error state.
 */
package com.telnorio.ewano.core.data.repository.car

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.remote.apiModel.car.OtpRequest
import kotlinx.coroutines.flow.FlowCollector

/**
 * Sends a request to generate an OTP and emits the resulting state.
 */
class GetOtpFlow(
    private val repository: PlateRepositoryImp,
    private val otpRequest: OtpRequest
) {
    suspend fun collect(collector: FlowCollector<ResponseState<*>>) {
        try {
            collector.emit(ResponseState.Loading)
            val apiResponse = repository.service.getOtp(otpRequest)
            // The OTP data is forwarded as is; a missing body or nested field leaves it null for
            // the response mapper to handle.
            val otpData = apiResponse.body()?.result?.data
            collector.emit(repository.responseMapper(apiResponse, otpData))
        } catch (e: Exception) {
            e.printStackTrace()
            collector.emit(ResponseState.Error<Nothing>(repository.errorMapper(e)))
        }
    }
}
