/*
 * Holds one payment caption with its number, message text and fgColor value, each read from the
 * JSON key of the same name via Gson.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.credit.close

import com.google.gson.annotations.SerializedName

data class PaymentCaptionRemoteResponse(
    @SerializedName("no")
    val no: Int,
    @SerializedName("message")
    val message: String,
    @SerializedName("fgColor")
    val fgColor: String
)
