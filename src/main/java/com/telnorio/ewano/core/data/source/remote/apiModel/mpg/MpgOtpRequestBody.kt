/*
 * This body sends cardId under the JSON name "id". Both it and pan may be null, and amount is a
 * required string.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.mpg

import com.google.gson.annotations.SerializedName

data class MpgOtpRequestBody(
    @SerializedName("id") val cardId: String? = null,
    @SerializedName("pan") val pan: String? = null,
    @SerializedName("amount") val amount: String,
)
