package com.telnorio.ewano.core.data.source.remote.webService

import B9.X_2

import D9.f_2
import D9.s_2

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
    suspend fun getShopsAddress(@s_2("shopId") shopId:String): X_2<List<NewShopStoresRemoteResponse>>

}
