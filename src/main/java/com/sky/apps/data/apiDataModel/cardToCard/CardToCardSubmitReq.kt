/*
 * Mutable Gson request body for submitting a card-to-card transfer, where amount is sent as a JSON
 * number instead of a string.
 */
package com.sky.apps.data.apiDataModel.cardToCard

import com.google.gson.annotations.SerializedName

/**
 * orderId is the only nullable field and starts as null. paymentType and orderType both default to
 * "TRANSFER".
 */
data class CardToCardSubmitReq(

    @SerializedName("id")
    var id: String = "",

    @SerializedName("amount")
    var amount: Long = 0,

    @SerializedName("pin")
    var pin: String = "",

    @SerializedName("cvv2")
    var cvv2: String = "",

    @SerializedName("destination")
    var destinationCardNumber: String = "",

    @SerializedName("paymentType")
    var paymentType: String = "TRANSFER",

    @SerializedName("description")
    var description: String = "",

    @SerializedName("orderId")
    var orderId: String? = null,

    @SerializedName("orderType")
    var orderType: String = "TRANSFER"
)
