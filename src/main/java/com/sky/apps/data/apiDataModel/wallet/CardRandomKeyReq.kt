/*
 * Gson serializes this to the JSON keys pan and amount, both defaulting to empty strings.
 */
package com.sky.apps.data.apiDataModel.wallet

import com.google.gson.annotations.SerializedName

data class CardRandomKeyReq(@SerializedName("pan") var cardNumber:String="",
                            @SerializedName("amount") var amount:String="")
