/*
 * Confirms freeway tolls for uniqueId against the given used balances and reports the outcome
 * through the caller's collector. It emits Loading first, then either the response mapped by
 * responseMapper or, if any step throws, an Error built by errorMapper.
 */
package com.telnorio.ewano.core.data.repository.car

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.extension.car.toConfirmFreewayEntity
import com.telnorio.ewano.core.data.source.remote.apiModel.payment.PaymentConfirmUsedBalances
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun EvriNexRepositoryImpl.confirmFreewayTollsFetcher(
    uniqueId: String,
    paymentConfirmUsedBalances: PaymentConfirmUsedBalances,
    emitter: FlowCollector<ResponseState<*>>
) {
    try {
        emitter.emit(ResponseState.Loading)
        val response = service.confirmFreewayTolls(uniqueId, paymentConfirmUsedBalances)
        // Null when the body, result or data is absent.
        val freewayRemaining =
            response.body()?.result?.data?.toConfirmFreewayEntity()

        emitter.emit(responseMapper(response, freewayRemaining))
    } catch (e: Exception) {
        e.printStackTrace()
        emitter.emit(ResponseState.Error<Nothing>(errorMapper(e)))
    }
}
