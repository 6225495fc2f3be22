/*
 * Declares the Retrofit calls for gifts: listing categories, listing the items or products of a
 * category or product, submitting an order, buying by serial from the wallet, and looking up an
 * order. Every call suspends and returns the raw Response. Callers must check isSuccessful and
 * read the BaseResponse body themselves. HTTP error codes come back as unsuccessful responses,
 * while network failures throw.
 */
package com.telnorio.ewano.core.data.source.remote.webService

import retrofit2.Response

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

import com.telnorio.ewano.core.data.source.remote.apiModel.BaseResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.gift.GiftCategoryItemsResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.gift.GiftCategoryListResp
import com.telnorio.ewano.core.data.source.remote.apiModel.gift.GiftDataResultResp
import com.telnorio.ewano.core.data.source.remote.apiModel.gift.GiftOrderIdResp
import com.telnorio.ewano.core.data.source.remote.apiModel.gift.GiftProductResp
import com.telnorio.ewano.core.data.source.remote.apiModel.gift.OrderDetailsResultResp
import com.telnorio.ewano.core.data.source.remote.apiModel.gift.OrderSubmitGiftReq

interface GiftWebService {

    /**
     * With both defaults left in place, this lists only ACTIVE child categories of one fixed
     * parent. Pass parentId to list another branch.
     */
    @GET("ecommerce/category/v1.0/categories")
    suspend fun getGiftCategory(
        @Query("parentId") parentId: String = "54a9dbb1-cc88-4a65-84ea-d8e2d4b08b25",
        @Query("status") status: String = "ACTIVE"
    ): Response<BaseResponse<GiftCategoryListResp>>

    /**
     * Lists the items of a category, with the id URL-encoded into the path. discount defaults to
     * true, so a caller wanting other items must pass false explicitly.
     */
    @GET("ecommerce/category/v1.0/{id}/items")
    suspend fun getGiftCategoryItems(
        @Path("id") id: String,
        @Query("discount") discount: Boolean = true
    ): Response<BaseResponse<List<GiftCategoryItemsResponse>>>

    /**
     * Returns the same item list shape as getGiftCategoryItems, but keyed by an id under the
     * product path, and it also sends the clientId header.
     */
    @GET("ecommerce/product/v1.0/{id}/items")
    suspend fun getGiftItem(
        @Path("id") id: String,
        @Header("clientId") clientId: String = "YOUR_CLIENT_ID"
    ): Response<BaseResponse<List<GiftCategoryItemsResponse>>>

    @GET("ecommerce/product/v1.0/category/{id}/products")
    suspend fun getGiftProduct(
        @Path("id") id: String,
    ): Response<BaseResponse<List<GiftProductResp>>>

    /**
     * Looks up an order under orders/me, with the id sent as a query parameter rather than a path
     * segment.
     */
    @GET("ecommerce/order/v1.0/orders/me")
    suspend fun getOrderDetails(
        @Query("id") id: String
    ): Response<BaseResponse<OrderDetailsResultResp>>

    /**
     * Sends a PUT with the serial id in the path and no request body.
     */
    @PUT("ecommerce/order/v1.0/payment/serial/{id}/wallet")
    suspend fun buyGift(
        @Path("id") id: String
    ): Response<BaseResponse<GiftDataResultResp>>

    @POST("ecommerce/order/v1.0")
    suspend fun submitOrder(
        @Body orderSubmitGiftReq: OrderSubmitGiftReq
    ): Response<BaseResponse<GiftOrderIdResp>>


}
