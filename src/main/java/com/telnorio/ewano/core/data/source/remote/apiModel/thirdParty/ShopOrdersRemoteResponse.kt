/*
 * Gson model for a list of shop orders with their count.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.thirdParty

import com.google.gson.annotations.SerializedName

/**
 * count is read from the JSON as its own value and is not computed from the size of result.
 */
data class ShopOrdersRemoteResponse(

    @SerializedName("count")
    var count : Int,

    @SerializedName("result")
    var result : List<ResultShopOrderRemoteResponse>,

    )
