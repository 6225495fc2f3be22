/*
 * Fetches a JSON file named after the shop id, so shopId 7 requests shop-7.json. The body is
 * decoded as a bare list with no BaseResponse wrapper.
 */
package com.telnorio.ewano.core.data.source.remote.webService

import retrofit2.Response

import retrofit2.http.GET
import retrofit2.http.Path

import com.telnorio.ewano.core.data.source.remote.apiModel.new_shop_stores.NewShopStoresRemoteResponse

interface NewShopWebService {
    @GET("shop-{shopId}.json")
    suspend fun getShopsAddress(@Path("shopId") shopId:String): Response<List<NewShopStoresRemoteResponse>>

}
