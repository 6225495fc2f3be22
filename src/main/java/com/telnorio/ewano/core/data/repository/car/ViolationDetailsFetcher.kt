/*
 * Fetches violation details for one plate, given as number, code and serial. It emits Loading
 * followed by a single state into the caller's collector; thrown exceptions are printed and
 * reported as an Error.
 */
package com.telnorio.ewano.core.data.repository.car

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.extension.car.toViolationDetailsListEntity
import kotlinx.coroutines.flow.FlowCollector

suspend fun DraviRexRepositoryImpl.violationDetailsFetcher(
    plateNumber: String,
    plateCode: String,
    plateSerial: String,
    emitter: FlowCollector<ResponseState<*>>
) {
    try {
        emitter.emit(ResponseState.Loading)
        // Holds the raw response, not the list; the list comes from its body below.
        val detailsList =
            service.getViolationDetails(plateNumber, plateCode, plateSerial)

        emitter.emit(
            responseMapper(
                detailsList, detailsList.body()?.result?.data?.toViolationDetailsListEntity()
            )
        )
    } catch (e: Exception) {
        e.printStackTrace()
        emitter.emit(ResponseState.Error<Nothing>(errorMapper(e)))
    }
}
