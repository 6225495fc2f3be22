/*
 * Gson model of gift card details with title, description, items and extra details.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.account

import com.google.gson.annotations.SerializedName

/**
 * JSON key items fills giftCardItems, which defaults to an empty list.
 */
data class GiftCardDetailsRemoteResponse (
    @SerializedName("title")
    val title: String? = "",

    @SerializedName("description")
    val description: String? = "",


    @SerializedName("items")
    val giftCardItems: List<GiftCardItemsRemoteResponse>? = arrayListOf(),

    @SerializedName("extraDetails")
    val extraDetails: GiftCardExtraDetailsRemoteResponse? = null

)
