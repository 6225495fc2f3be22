/*
 * Gson request body that sends a card id, amount, PIN and CVV2.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.mpg

import com.google.gson.annotations.SerializedName

/**
 * Every field has a default, so an empty instance carries blank strings and zero.
 */
data class PaymentWalletIncreaseRequest (
    @SerializedName ("id")
    var cardId:String = "",
    @SerializedName ("amount")
    var amount:Long = 0,
    @SerializedName ("pin")
    var pin:String = "",
    @SerializedName ("cvv2")
    var cvv2:String = ""

        )
