package com.telnorio.ewano.core.data.source.remote.apiModel.gift

import com.google.gson.annotations.SerializedName

/**
 * The price of a gift item; mirrors GiftItemPriceEntity.
 */
data class GiftItemPriceResponse(
    @SerializedName("amount")
    var amount: Double? = null,
    @SerializedName("displayAmount")
    var displayAmount: Double? = null
)
