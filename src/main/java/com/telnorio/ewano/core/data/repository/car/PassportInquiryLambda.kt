/*
 * Looks up a passport by the stored number, emitting Loading and then the single result of the try
 * expression: the mapped response or an Error.
 */
package com.telnorio.ewano.core.data.repository.car

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.extension.car.toPassportConfirmedEntity
import com.telnorio.ewano.core.data.source.entity.car.PassportInquiryEntity
import kotlinx.coroutines.flow.FlowCollector

class PassportInquiryLambda(
    private val repository: ShayradRepositoryImpl,
    private val passportNumber: String,
) {
    suspend operator fun invoke(
        collector: FlowCollector<ResponseState<PassportInquiryEntity?>>,
    ) {
        // Loading is emitted outside the try, so an exception from this emit reaches the caller
        // instead of becoming an Error.
        collector.emit(ResponseState.Loading)
        val result: ResponseState<PassportInquiryEntity?> = try {
            val response = repository.shayradWebService.inquiryPassport(passportNumber)
            val entity = response.body()?.result?.data?.toPassportConfirmedEntity()
            repository.responseMapper(response, entity)
        } catch (exception: Exception) {
            ResponseState.Error(repository.errorMapper(exception))
        }
        // A failure in this final emit is likewise not caught here.
        collector.emit(result)
    }
}
