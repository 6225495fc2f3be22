package com.telnorio.ewano.core.data.source.remote.webService

import retrofit2.Response

import retrofit2.http.GET as f_2
import retrofit2.http.Path as s_2

import com.telnorio.ewano.core.data.source.remote.apiModel.new_shop_stores.NewShopStoresRemoteResponse

/**
 * The relative path is a JSON file name, not a versioned API.
 */
interface NewShopWebService {
    /**
     * The response is a bare list, not wrapped in BaseResponse, so it needs different unwrapping
     * from the other services.
     */
    @f_2("shop-{shopId}.json")
    suspend fun getShopsAddress(@s_2("shopId") shopId:String): Response<List<NewShopStoresRemoteResponse>>

}
