/*
 * Gson request body for a card-to-card transfer whose JSON keys differ from the Kotlin names:
 * sourceCardNumber is sent as "id" and destinationCardNumber as "destination".
 */
package com.sky.apps.data.apiDataModel.cardToCard

import com.google.gson.annotations.SerializedName

/**
 * Every field is an immutable string. paymentType defaults to "TRANSFER", while orderType stays
 * empty unless the caller sets it.
 */
data class CardToCardReq (

    @SerializedName("id")
    val sourceCardNumber: String = "",

    @SerializedName("amount")
    val amount: String = "",

    @SerializedName("cvv2")
    val cvv2: String = "",

    @SerializedName("pin")
    val pin: String = "",

    @SerializedName("destination")
    val destinationCardNumber: String = "",

    @SerializedName("paymentType")
    val paymentType: String = "TRANSFER",

    @SerializedName("orderType")
    val orderType: String = "",

    @SerializedName("orderId")
    val orderId: String = "",

    @SerializedName("description")
    val description: String = "",

)
