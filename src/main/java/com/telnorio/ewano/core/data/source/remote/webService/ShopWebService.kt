/*
 * Downloads ewano-shops.json and parses it directly into ShopConfigRemoteResponse, with no
 * BaseResponse wrapper.
 */
package com.telnorio.ewano.core.data.source.remote.webService

import retrofit2.Response
import retrofit2.http.GET
import com.telnorio.ewano.core.data.source.remote.apiModel.shop.ShopConfigRemoteResponse

interface ShopWebService {
    @GET("ewano-shops.json")
    suspend fun getShopConfig(): Response<ShopConfigRemoteResponse>
}
