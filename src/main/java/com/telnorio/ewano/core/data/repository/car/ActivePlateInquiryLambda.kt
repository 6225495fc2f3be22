/*
 * Performs one active-plate lookup for the stored plate number, emitting Loading and then either
 * the repository-mapped response or an Error; the repository supplies the web service and both
 * mappers.
 */
package com.telnorio.ewano.core.data.repository.car

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.extension.car.toActivePlateInquiryEntity
import com.telnorio.ewano.core.data.source.entity.car.ShayradActivePlateInquiryEntity
import kotlinx.coroutines.flow.FlowCollector

class ActivePlateInquiryLambda(
    private val repository: ShayradRepositoryImpl,
    private val plateNumber: String,
) {
    suspend operator fun invoke(
        collector: FlowCollector<ResponseState<ShayradActivePlateInquiryEntity?>>,
    ) {
        try {
            collector.emit(ResponseState.Loading)
            val response = repository.shayradWebService.inquiryActivePlate(plateNumber)
            // Entity stays null if the body, its result or its data is null; responseMapper still
            // receives the response.
            val entity = response.body()?.result?.data?.toActivePlateInquiryEntity()
            collector.emit(repository.responseMapper(response, entity))
        } catch (exception: Exception) {
            collector.emit(ResponseState.Error(repository.errorMapper(exception)))
        }
    }
}
