/*
 * Forms a refund request body that names its target by an id string instead of a destination card
 * number, with the same refund type defaults.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.cashOut

import com.google.gson.annotations.SerializedName

data class CashOutSubmitRequestByID (
    @SerializedName("id")
    var id: String = "",
    @SerializedName("amount")
    var amount: Long,

    @SerializedName("paymentType")
    var paymentType: String = "REFUND",

    @SerializedName("orderType")
    var orderType: String = "CARD_REFUND",

    @SerializedName("description")
    var description: String = "",
)
