/*
 * Implements ThirdPartyRepository in two ways. openBuyNow and sendOrderIdAndBalances return flows
 * from functions imported from app.thirdparty2, and they pass no reference to this repository. The
 * other four wrap a lambda object in a cold flow, handing it this repository and the arguments and
 * invoking it with the flow's collector. These lambda-backed calls do nothing until collected and
 * repeat their work on every collection.
 */
package com.telnorio.ewano.core.data.repository.thirdParty

import kotlinx.coroutines.flow.flow
import app.thirdparty2.buyNowFlow
import app.thirdparty2.GenerateTokenLambda
import app.thirdparty2.GetGeneratedTokenLambda
import app.thirdparty2.GetShopOrdersCountLambda
import app.thirdparty2.GetShopOrdersLambda
import app.thirdparty2.sendOrderIdFlow
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.repository.BaseRepository
import com.telnorio.ewano.core.data.source.entity.thirdParty.ResultShopOrderEntity
import com.telnorio.ewano.core.data.source.remote.apiModel.payment.PaymentConfirmUsedBalances
import com.telnorio.ewano.core.data.source.remote.apiModel.thirdParty.ThirdPartyGenerationTokenRequest
import com.telnorio.ewano.core.data.source.remote.webService.ThirdPartyWebService
import kotlinx.coroutines.flow.Flow

class ThirdPartyRepositoryImpl(
    @JvmField val service: ThirdPartyWebService
) : BaseRepository(), ThirdPartyRepository {

    @JvmField
    val TAG = "ThirdPartyRepositoryImpl"

    override suspend fun openBuyNow(serial: String): Flow<*> = buyNowFlow(serial)

    /**
     * GetShopOrdersLambda receives start before size, the reverse of this method's signature, so
     * changes to either side must keep that mapping.
     */
    override suspend fun getShopOrders(size: Int, start: Int): Flow<ResponseState<List<ResultShopOrderEntity>>> =
        flow { GetShopOrdersLambda(this@ThirdPartyRepositoryImpl, start, size)(this) }

    override suspend fun getShopOrdersCount(): Flow<*> = flow { GetShopOrdersCountLambda(this@ThirdPartyRepositoryImpl)(this) }

    override suspend fun sendOrderIdAndBalances(
        orderId: String,
        paymentConfirmUsedBalances: PaymentConfirmUsedBalances
    ): Flow<*> =
        sendOrderIdFlow(orderId, paymentConfirmUsedBalances)

    override suspend fun generateToken(thirdPartyGenerationTokenRequest: ThirdPartyGenerationTokenRequest): Flow<*> =
        flow { GenerateTokenLambda(this@ThirdPartyRepositoryImpl, thirdPartyGenerationTokenRequest)(this) }

    override suspend fun getGeneratedToken(
        clientId: String,
        clientSecret: String,
        id: String
    ): Flow<*> =
        flow { GetGeneratedTokenLambda(this@ThirdPartyRepositoryImpl, clientId, clientSecret, id)(this) }
}
