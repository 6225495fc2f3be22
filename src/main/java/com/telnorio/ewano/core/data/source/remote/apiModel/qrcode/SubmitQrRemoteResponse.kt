/*
 * Gson model for a QR submit reply, holding bill details plus provider, branch and terminal
 * identifiers, each defaulting to an empty string.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.qrcode

import com.google.gson.annotations.SerializedName

data class SubmitQrRemoteResponse(
    @SerializedName("billType")
    var billType: String = "",
    @SerializedName("amount")
    var amount: String = "",
    @SerializedName("billId")
    var billId: String = "",
    @SerializedName("paymentId")
    var billPaymentId: String = "",
    @SerializedName("type")
    var type: String = "",
    @SerializedName("id")
    var id: String = "",
    @SerializedName("provider")
    var provider: String = "",
    @SerializedName("providerTitle")
    var providerTitle: String = "",
    @SerializedName("branchTitle")
    var branchTitle: String = "",
    @SerializedName("terminalId")
    var terminalId: String = "",
)
