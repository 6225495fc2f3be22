package com.telnorio.ewano.core.data.source.remote.webService

import retrofit2.Response

import retrofit2.http.Body as a_2
import retrofit2.http.GET as f_2
import retrofit2.http.Header as i
import retrofit2.http.Path as s_2
import retrofit2.http.POST as o_2
import retrofit2.http.PUT as p_2
import retrofit2.http.Query as t_2

import com.telnorio.ewano.core.data.source.remote.apiModel.BaseResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.gift.GiftCategoryItemsResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.gift.GiftCategoryListResp
import com.telnorio.ewano.core.data.source.remote.apiModel.gift.GiftDataResultResp
import com.telnorio.ewano.core.data.source.remote.apiModel.gift.GiftOrderIdResp
import com.telnorio.ewano.core.data.source.remote.apiModel.gift.GiftProductResp
import com.telnorio.ewano.core.data.source.remote.apiModel.gift.OrderDetailsResultResp
import com.telnorio.ewano.core.data.source.remote.apiModel.gift.OrderSubmitGiftReq

/**
 * Gift catalogue, order and wallet-purchase endpoints under the ecommerce path. Every call is
 * suspending and returns its body wrapped in BaseResponse.
 */
interface GiftWebService {

    /**
     * The default parentId pins the listing to one fixed parent category, and status defaults to
     * ACTIVE. Callers wanting another subtree must pass parentId explicitly.
     */
    @f_2("ecommerce/category/v1.0/categories")
    suspend fun getGiftCategory(
        @t_2("parentId") parentId: String = "54a9dbb1-cc88-4a65-84ea-d8e2d4b08b25",
        @t_2("status") status: String = "ACTIVE"
    ): Response<BaseResponse<GiftCategoryListResp>>

    /**
     * The discount flag defaults to true, so omitting it still sends discount=true rather than
     * leaving the parameter out.
     */
    @f_2("ecommerce/category/v1.0/{id}/items")
    suspend fun getGiftCategoryItems(
        @s_2("id") id: String,
        @t_2("discount") discount: Boolean = true
    ): Response<BaseResponse<List<GiftCategoryItemsResponse>>>

    /**
     * Same response type as getGiftCategoryItems, but keyed by product id, and it carries a
     * clientId header instead of a discount query.
     */
    @f_2("ecommerce/product/v1.0/{id}/items")
    suspend fun getGiftItem(
        @s_2("id") id: String,
        @i("clientId") clientId: String = "YOUR_CLIENT_ID"
    ): Response<BaseResponse<List<GiftCategoryItemsResponse>>>

    @f_2("ecommerce/product/v1.0/category/{id}/products")
    suspend fun getGiftProduct(
        @s_2("id") id: String,
    ): Response<BaseResponse<List<GiftProductResp>>>

    /**
     * The order id travels as a query parameter, not a path segment, and the lookup is scoped to
     * the "me" path.
     */
    @f_2("ecommerce/order/v1.0/orders/me")
    suspend fun getOrderDetails(
        @t_2("id") id: String
    ): Response<BaseResponse<OrderDetailsResultResp>>

    /**
     * Pays for a gift by serial id through the wallet. Calling it again for the same serial
     * repeats the payment request.
     */
    @p_2("ecommerce/order/v1.0/payment/serial/{id}/wallet")
    suspend fun buyGift(
        @s_2("id") id: String
    ): Response<BaseResponse<GiftDataResultResp>>

    /**
     * Creates the order whose returned id feeds the later order and payment calls.
     */
    @o_2("ecommerce/order/v1.0")
    suspend fun submitOrder(
        @a_2 orderSubmitGiftReq: OrderSubmitGiftReq
    ): Response<BaseResponse<GiftOrderIdResp>>


}
