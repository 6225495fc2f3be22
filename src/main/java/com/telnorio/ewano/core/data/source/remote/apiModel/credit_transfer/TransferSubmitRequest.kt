/*
 * Request body for submitting a credit transfer; Gson writes it with JSON keys that differ from
 * two Kotlin property names.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.credit_transfer

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Serializable lets the request travel as a serialized object; "value" maps to valueAmount and
 * "balanceId" maps to walletCreditBalanceId.
 */
data class TransferSubmitRequest(
    @SerializedName("msisdn")
    var msisdn: String = "",
    @SerializedName("nationalCode")
    var nationalCode: String = "",
    @SerializedName("value")
    var valueAmount: Int = 0,
    @SerializedName("balanceId")
    var walletCreditBalanceId: String = ""
) : Serializable
