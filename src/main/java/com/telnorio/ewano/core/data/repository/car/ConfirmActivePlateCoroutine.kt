/*
 * Confirms activating a plate as one collector step: it emits Loading, sends the plate as id with
 * the used balances to the web service, then emits the state that the repository's responseMapper
 * builds from the response and its mapped inquiry entity.
 */
package com.telnorio.ewano.core.data.repository.car

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.extension.car.toActivePlateInquiryEntity
import com.telnorio.ewano.core.data.source.remote.apiModel.payment.PaymentConfirmUsedBalances

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ResponseState<Any?>>.confirmActivePlate(
    repository: ShayradRepositoryImpl,
    plate: String,
    balances: PaymentConfirmUsedBalances
) {
    // Any exception thrown by the call or the mapping is printed and emitted as an Error built by
    // errorMapper instead of propagating.
    try {
        //start loading
        emit(ResponseState.Loading)

        //invoke api request
        val result =
            repository.shayradWebService.confirmActivePlate(id = plate, paymentConfirmUsedBalances = balances)

        result.body()?.result?.data?.toActivePlateInquiryEntity().toString()

        //invoke response mapper
        emit(
            repository.responseMapper(
                response = result,
                data = result.body()?.result?.data?.toActivePlateInquiryEntity()
            )
        )

    } catch (e: Exception) {
        e.printStackTrace()
        //invoke error mapper
        emit(ResponseState.Error(repository.errorMapper(e)))
    }
}
