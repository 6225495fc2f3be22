/*
 * Gson serializes this to the JSON keys id, pan and amount; each field defaults to an empty
 * string.
 */
package com.sky.apps.data.apiDataModel.wallet

import com.google.gson.annotations.SerializedName

data class CardOtpReq(
    @SerializedName("id")
    var cardId: String = "",
    @SerializedName("pan")
    var cardNumber: String = "",
    @SerializedName("amount")
    var amount: String ="")
