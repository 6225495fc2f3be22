/*
 * Declares Retrofit calls for gift vouchers and a gift shop. Voucher calls look up a scanned code
 * and redeem it by id. Shop calls walk from categories to a category's products and then a
 * product's items. Orders are then submitted, paid for from the wallet, and looked up. Each call
 * returns a Response wrapping BaseResponse, so HTTP errors must be read from the Response.
 */
package com.sky.apps.data.source.remote.webservice

import com.sky.apps.data.apiDataModel.base.BaseResponse
import com.sky.apps.data.apiDataModel.gift.ApplyGiftCardReq
import com.sky.apps.data.apiDataModel.gift.GiftCardDetailResp
import com.sky.apps.data.apiDataModel.giftCard.GiftCategoryList
import com.sky.apps.data.apiDataModel.giftCard.GiftDataResult
import com.sky.apps.data.apiDataModel.giftCard.GiftItem
import com.sky.apps.data.apiDataModel.giftCard.GiftOrderId
import com.sky.apps.data.apiDataModel.giftCard.GiftProduct
import com.sky.apps.data.apiDataModel.giftCard.GiftsResp
import com.sky.apps.data.apiDataModel.giftCard.OrderDetailsResult
import com.sky.apps.data.apiDataModel.giftCard.OrderSubmitGiftReq
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

import java.util.ArrayList

interface GiftWebService {
    /**
     * The scanned code goes in the data query parameter. Because Retrofit URL-encodes it,
     * characters such as & or = stay inside that one value.
     */
    @GET("voucher/v1.0/qr")
    suspend fun getGiftCardDetail(@Query("data") giftCardCode: String) : Response<BaseResponse<GiftCardDetailResp>>

    /**
     * The voucher id goes into the path, while the ApplyGiftCardReq body carries the rest of the
     * redemption request.
     */
    @POST("voucher/v1.0/recharge/{id}")
    suspend fun applyGiftSerial(@Path("id") gift_id: String, @Body paymentBodyReq: ApplyGiftCardReq) : Response<BaseResponse<Any>>

    @GET("ecommerce/v1.0/voucher")
    suspend fun getGiftsList(@Query("code") giftCategory:String) : Response<BaseResponse<GiftsResp>>

    @GET("ecommerce/category/v1.0/categories")
    suspend fun getGiftCategory(): Response<BaseResponse<GiftCategoryList>>

    /**
     * The id here sits under category/ in the path, whereas getGiftItem places its id under
     * product/v1.0, so each step takes the id picked at the step before.
     */
    @GET("ecommerce/product/v1.0/category/{id}/products")
    suspend fun getGiftProduct(@Path("id") id:String): Response<BaseResponse<ArrayList<GiftProduct>>>

    @GET("ecommerce/product/v1.0/{id}/items")
    suspend fun getGiftItem(@Path("id") id:String,
                            @Header("clientId")clientId:String = "YOUR_CLIENT_ID"): Response<BaseResponse<ArrayList<GiftItem>>>

    /**
     * Unlike the other lookups, the order id is sent as a query parameter on orders/me rather than
     * as a path segment.
     */
    @GET("ecommerce/order/v1.0/orders/me")
    suspend fun getOrderDetails(@Query("id") orderId:String): Response<BaseResponse<OrderDetailsResult>>

    @POST("ecommerce/order/v1.0")
    suspend fun submitOrder(@Body submitOrderRequest:OrderSubmitGiftReq): Response<BaseResponse<GiftOrderId>>

    /**
     * PUT with no body: the id fills the segment between serial/ and /wallet.
     */
    @PUT("ecommerce/order/v1.0/payment/serial/{id}/wallet")
    suspend fun buyGift(@Path("id") orderId:String): Response<BaseResponse<GiftDataResult>>
}
