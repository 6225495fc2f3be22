/*
 * Looks up a driving license by the stored number, emitting Loading and then the repository-mapped
 * response; any exception, including one thrown while emitting, becomes a single Error emission.
 */
package com.telnorio.ewano.core.data.repository.car

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.extension.car.toDrivingLicenseInquiryEntity
import com.telnorio.ewano.core.data.source.entity.car.DrivingLicenseInquiryEntity
import kotlinx.coroutines.flow.FlowCollector

class DrivingLicenseInquiryLambda(
    private val repository: ShayradRepositoryImpl,
    private val licenseNumber: String,
) {
    suspend operator fun invoke(
        collector: FlowCollector<ResponseState<DrivingLicenseInquiryEntity?>>,
    ) {
        try {
            collector.emit(ResponseState.Loading)
            val response = repository.shayradWebService.inquiryDrivingLicense(licenseNumber)
            // A missing body, result or data yields a null entity rather than an exception.
            val entity = response.body()?.result?.data?.toDrivingLicenseInquiryEntity()
            collector.emit(repository.responseMapper(response, entity))
        } catch (exception: Exception) {
            collector.emit(ResponseState.Error(repository.errorMapper(exception)))
        }
    }
}
