/*
 * This mutable body sends cardId under the JSON name "id" and amount as a Long. Every field
 * defaults to empty or zero.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.mpg

import com.google.gson.annotations.SerializedName

data class MpgSubmitRequestBody(
    @SerializedName("id") var cardId: String = "",
    @SerializedName("amount") var amount: Long = 0,
    @SerializedName("pin") var pin: String = "",
    @SerializedName("cvv2") var cvv2: String = "",
)
