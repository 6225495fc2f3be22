/*
 * Pays a violation: it emits Loading, sends the plate number, violation number and payment token
 * through the repository's service, then emits the mapped state or, on an exception, an Error
 * state.
 */
package com.telnorio.ewano.core.data.repository.car

import com.telnorio.ewano.core.data.ResponseState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Sends a payment request for a violation.
 */
class BelviNiaFlow(
    private val repository: DraviRexRepositoryImpl,
    private val plateNumber: String,
    private val violationNumber: String,
    private val paymentToken: String
) {
    suspend fun collect(collector: FlowCollector<ResponseState<*>>) {
        try {
            collector.emit(ResponseState.Loading)
            val apiResponse = repository.service.belviNia(
                plateNumber,
                violationNumber,
                paymentToken
            )
            // The raw data is passed on without conversion, and it is null when the body, result
            // or data is absent.
            val result = apiResponse.body()?.result?.data
            collector.emit(repository.responseMapper(apiResponse, result))
        } catch (e: Exception) {
            e.printStackTrace()
            // The exception is turned into an Error state by the repository's error mapper instead
            // of propagating out of collect.
            collector.emit(ResponseState.Error<Nothing>(repository.errorMapper(e)))
        }
    }
}
