/*
 * Groups calls for a third-party token exchange, unlocking a buy-now item by serial, listing shop
 * orders and patching one order. generateToken posts a request body, while getGeneratedToken reads
 * a token by id and passes clientId and clientSecret as request headers. The two order listings
 * hit the same URL and differ only in their query parameters.
 */
package com.telnorio.ewano.core.data.source.remote.webService

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import com.telnorio.ewano.core.data.source.remote.apiModel.BaseResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.payment.PaymentConfirmUsedBalances
import com.telnorio.ewano.core.data.source.remote.apiModel.thirdParty.BuyNowRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.thirdParty.ShopOrdersRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.thirdParty.ThirdPartyGeneratedTokenRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.thirdParty.ThirdPartyGenerationTokenRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.thirdParty.ThirdPartyGenerationTokenRequest

interface ThirdPartyWebService {

    @POST("auth/v1.0/user/token/generate")
    suspend fun generateToken(
        @Body thirdPartyGenerationTokenRequest: ThirdPartyGenerationTokenRequest
    ): Response<BaseResponse<ThirdPartyGenerationTokenRemoteResponse>>

    /**
     * Both header values are non-null Strings, so every call sends both headers along with the
     * URL-encoded id segment.
     */
    @GET("auth/v1.0/user/login/token/{id}")
    suspend fun getGeneratedToken(
        @Header("clientId") clientId: String,
        @Header("clientSecret") clientSecret: String,
        @Path("id") id: String
    ): Response<BaseResponse<ThirdPartyGeneratedTokenRemoteResponse>>

    @POST("ecommerce/v1.0/thirdparty/buynow/unlock/{serial}")
    suspend fun openBuynow(
        @Path("serial") serial: String
    ): Response<BaseResponse<BuyNowRemoteResponse>>

        /**
         * Kotlin fills in the defaults at the call site, so every call sends all three parameters.
         * A default call sends start=0, size=20 and orderBy=createdts desc, with the space
         * URL-encoded by Retrofit.
         */
        @GET("ecommerce/order/v1.0/orders/ewano")
    suspend fun getShopOrders(
        @Query("start") start: Int = 0,
        @Query("size") size: Int = 20,
        @Query("orderBy") orderBy: String = "createdts desc",
    ): Response<BaseResponse<ShopOrdersRemoteResponse>>

    /**
     * These parameters are nullable, and Retrofit leaves out any query parameter whose value is
     * null. So getShopOrdersCount(status = null) sends only start=0 and size=1, while the default
     * call also adds status=AWAITING_FULFILLMENT.
     */
    @GET("ecommerce/order/v1.0/orders/ewano")
    suspend fun getShopOrdersCount(
        @Query("start") start: Int? = 0,
        @Query("size") size: Int? = 1,
        @Query("status") status: String? = "AWAITING_FULFILLMENT",
    ): Response<BaseResponse<ShopOrdersRemoteResponse>>

    /**
     * A PATCH carrying the same PaymentConfirmUsedBalances body used by the document confirms in
     * ShayradWebService. The reply data is left unmapped as Any.
     */
    @PATCH("ecommerce/order/v1.0/{orderId}")
    suspend fun sendOrderId(
        @Path("orderId") orderId: String,
        @Body body: PaymentConfirmUsedBalances
    ): Response<BaseResponse<Any>>
}
