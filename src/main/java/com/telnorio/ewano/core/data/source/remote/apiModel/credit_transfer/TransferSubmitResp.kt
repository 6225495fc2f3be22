/*
 * Gson maps the submit response onto the same four fields and JSON keys as the request, without
 * Serializable.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.credit_transfer

import com.google.gson.annotations.SerializedName

/**
 * When a key is absent, the amount stays zero and the strings stay empty.
 */
data class TransferSubmitResp(
    @SerializedName("msisdn")
    var msisdn: String = "",
    @SerializedName("nationalCode")
    var nationalCode: String = "",
    @SerializedName("value")
    var valueAmount: Int = 0,
    @SerializedName("balanceId")
    var walletCreditBalanceId: String = ""
)
