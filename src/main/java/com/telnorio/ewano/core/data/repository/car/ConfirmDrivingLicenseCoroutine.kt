/*
 * Confirms a driving-license inquiry for a plate: it emits Loading, calls the web service with the
 * plate as id, the used balances and licenseNumber, then emits the state responseMapper builds
 * from the response and its mapped inquiry entity.
 */
package com.telnorio.ewano.core.data.repository.car

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.extension.car.toDrivingLicenseInquiryEntity
import com.telnorio.ewano.core.data.source.remote.apiModel.payment.PaymentConfirmUsedBalances

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ResponseState<Any?>>.confirmDrivingLicense(
    repository: ShayradRepositoryImpl,
    plate: String,
    balances: PaymentConfirmUsedBalances, licenseNumber: String
) {
    // Exceptions become an Error from errorMapper, and unlike the other steps the stack trace is
    // not printed.
    try {
        //start loading
        emit(ResponseState.Loading)

        //invoke api request
        val result = repository.shayradWebService.confirmDrivingLicense(
            id = plate,
            paymentConfirmUsedBalances = balances,
            mobileNumber = licenseNumber
        )

        //invoke response mapper
        emit(repository.responseMapper(response = result, data = result.body()?.result?.data?.toDrivingLicenseInquiryEntity()))

    } catch (e: Exception) {
        //invoke error mapper
        emit(ResponseState.Error(repository.errorMapper(e)))
    }
}
