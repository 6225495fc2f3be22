package com.telnorio.ewano.core.data.source.remote.apiModel.gift

import com.google.gson.annotations.SerializedName

/** Gson model of one option of a gift list (GiftsResp.options); the fields of GiftItemsEntity. */
data class GiftItemResp(
    @SerializedName("amount")
    var amount: String = "",
    @SerializedName("balanceId")
    var balanceId: String = "",
    @SerializedName("id")
    var id: String = "",
    @SerializedName("title")
    var title: String = ""
)
