/*
 * Gson model for a QR inquiry reply; every field defaults to an empty string, and the JSON key
 * createdts fills dateTime.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.qrcode

import com.google.gson.annotations.SerializedName

data class InquiryQrRemoteResponse(
    @SerializedName("status")
    var status: String = "",
    @SerializedName("provider")
    var provider: String = "",
    @SerializedName("amount")
    var amount: String = "",
    @SerializedName("createdts")
    var dateTime: String = "",
    @SerializedName("referenceId")
    var referenceId: String = "",
)
