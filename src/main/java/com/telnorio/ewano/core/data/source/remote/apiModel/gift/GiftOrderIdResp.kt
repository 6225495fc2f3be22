package com.telnorio.ewano.core.data.source.remote.apiModel.gift

import com.google.gson.annotations.SerializedName

/** Gson model of the id that a submitted gift order gets; the field of GiftOrderIdEntity. */
data class GiftOrderIdResp(
    @SerializedName("orderId") var orderId: String? = null
)
