/*
 * Gson serializes this card body, with pan and expiry required, alias nullable, and store
 * defaulting to false unless set.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.mpg

import com.google.gson.annotations.SerializedName

data class AddNewCardRequestBody(
    @SerializedName("pan") var pan: String,
    @SerializedName("expiry") val expiry: String,
    @SerializedName("alias") val alias: String? = null,
    @SerializedName("store") val store: Boolean = false,
)
