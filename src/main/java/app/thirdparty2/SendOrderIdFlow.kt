/*
 * Extends the repository with a cold Flow that sends an order id with its used balances, emitting
 * Loading first, then one mapped result or error.
 */
package app.thirdparty2

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.repository.thirdParty.ThirdPartyRepositoryImpl
import com.telnorio.ewano.core.data.source.remote.apiModel.payment.PaymentConfirmUsedBalances
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun ThirdPartyRepositoryImpl.sendOrderIdFlow(
    orderId: String,
    balances: PaymentConfirmUsedBalances
): Flow<ResponseState<Any?>> =
    flow {
        emit(ResponseState.Loading)
        try {
            val response = service.sendOrderId(orderId, balances)
            emit(responseMapper(response, response.body()?.result?.data))
        } catch (e: Exception) {
            // Any thrown Exception ends the flow with an Error state instead of reaching the
            // collector.
            emit(ResponseState.Error(errorMapper(e)))
        }
    }
