/*
 * Declares third-party calls that all suspend and return untyped flows. They cover fetching a
 * token by client credentials and id, generating a token from a request, and paging and counting
 * shop orders. They also cover submitting an order id with its used balances and opening buy-now
 * by serial.
 */
package com.telnorio.ewano.core.domain.thirdParty

import com.telnorio.ewano.core.data.source.remote.apiModel.payment.PaymentConfirmUsedBalances
import com.telnorio.ewano.core.data.source.remote.apiModel.thirdParty.ThirdPartyGenerationTokenRequest
import kotlinx.coroutines.flow.Flow

interface ThirdPartyUseCase {

    suspend fun getGeneratedToken(clientId:String , clientSecret:String,   id:String):Flow<*>

    suspend fun generateToken(thirdPartyGenerationTokenRequest: ThirdPartyGenerationTokenRequest):Flow<*>

    suspend fun getShopOrders(size: Int , start:Int):Flow<*>
    suspend fun getShopOrdersCount():Flow<*>
    suspend fun sendOrderIdAndBalances(orderId:String , paymentConfirmUsedBalances: PaymentConfirmUsedBalances):Flow<*>
    suspend fun openBuyNow(serial:String):Flow<*>

}
