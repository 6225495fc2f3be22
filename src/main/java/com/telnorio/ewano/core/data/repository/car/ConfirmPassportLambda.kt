/*
 * Confirms a passport for the stored number and used balances, emitting Loading and then the
 * repository-mapped response, or an Error built by errorMapper when any step throws.
 */
package com.telnorio.ewano.core.data.repository.car

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.extension.car.toPassportConfirmedEntity
import com.telnorio.ewano.core.data.source.entity.car.PassportInquiryEntity
import com.telnorio.ewano.core.data.source.remote.apiModel.payment.PaymentConfirmUsedBalances
import kotlinx.coroutines.flow.FlowCollector

class ConfirmPassportLambda(
    private val repository: ShayradRepositoryImpl,
    private val passportNumber: String,
    private val usedBalances: PaymentConfirmUsedBalances
) {
    suspend operator fun invoke(collector: FlowCollector<ResponseState<PassportInquiryEntity?>>) {
        try {
            collector.emit(ResponseState.Loading)
            // Passport number and balances go out together in one call.
            val response = repository.shayradWebService.confirmPassport(passportNumber, usedBalances)
            // The let runs only when body, result and data are all non-null; otherwise entity is
            // null and responseMapper gets null.
            val entity = response.body()?.result?.data?.let {
                it.toPassportConfirmedEntity()
            }
            collector.emit(repository.responseMapper(response, entity))
        } catch (exception: Exception) {
            collector.emit(ResponseState.Error(repository.errorMapper(exception)))
        }
    }
}
