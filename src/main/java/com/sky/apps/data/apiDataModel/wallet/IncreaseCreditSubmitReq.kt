/*
 * Request body for raising wallet credit from a bank card, serialized to JSON by Gson.
 */
package com.sky.apps.data.apiDataModel.wallet

import com.google.gson.annotations.SerializedName

/**
 * The card id goes out under the JSON key "id", not "cardId".
 */
data class IncreaseCreditSubmitReq(
    @field:SerializedName("id")
    var cardId: String = "",
    @field:SerializedName("amount")
    var amount: Long = 0,
    @field:SerializedName("pin")
    var pin: String = "",
    @field:SerializedName("cvv2")
    var cvv2: String = ""
)
