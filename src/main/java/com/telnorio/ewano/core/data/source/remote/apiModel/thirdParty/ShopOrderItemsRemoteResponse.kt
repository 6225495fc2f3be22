/*
 * Gson model for one line item of a shop order.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.thirdParty

import com.google.gson.annotations.SerializedName

/**
 * amount and count arrive as text, not numbers, and default to empty text.
 */
data class ShopOrderItemsRemoteResponse(

    @SerializedName("amount")
    var amount: String = "",

    @SerializedName("count")
    var count: String ="",

    @SerializedName("title")
    var title: String = "",

    )
