/*
 * Declares the third-party operations: opening buy-now by serial, paging and counting shop orders,
 * sending an order id with used balances, and generating or fetching a token. Only getShopOrders
 * has a typed result, a ResponseState holding a list of ResultShopOrderEntity; the others return
 * untyped Flows.
 */
package com.telnorio.ewano.core.data.repository.thirdParty

import com.telnorio.ewano.core.data.source.remote.apiModel.payment.PaymentConfirmUsedBalances
import com.telnorio.ewano.core.data.source.remote.apiModel.thirdParty.ThirdPartyGenerationTokenRequest
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.thirdParty.ResultShopOrderEntity
import kotlinx.coroutines.flow.Flow

interface ThirdPartyRepository {

    suspend fun openBuyNow(serial: String): Flow<*>

    suspend fun getShopOrders(size: Int, start: Int): Flow<ResponseState<List<ResultShopOrderEntity>>>

    suspend fun getShopOrdersCount(): Flow<*>

    suspend fun sendOrderIdAndBalances(orderId: String, paymentConfirmUsedBalances: PaymentConfirmUsedBalances): Flow<*>

    suspend fun generateToken(thirdPartyGenerationTokenRequest: ThirdPartyGenerationTokenRequest): Flow<*>

    suspend fun getGeneratedToken(clientId: String, clientSecret: String, id: String): Flow<*>

}
