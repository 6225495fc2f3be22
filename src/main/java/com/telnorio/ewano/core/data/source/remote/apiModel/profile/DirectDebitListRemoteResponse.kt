/*
 * Holds one direct-debit contract decoded by Gson. Every field is a string, including the amount
 * and duration values.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.profile

import com.google.gson.annotations.SerializedName

/**
 * Property names differ from the JSON keys: "expiryDuration" fills contractPeriod and "bankCode"
 * fills bankId.
 */
data class DirectDebitListRemoteResponse(
    @SerializedName("id")
    val id: String = "",
    @SerializedName("bankCode")
    val bankId: String = "",
    @SerializedName("startDate")
    val startDate: String = "",
    @SerializedName("expiry")
    val expireDate: String = "",
    @SerializedName("expiryDuration")
    val contractPeriod: String = "",
    @SerializedName("status")
    val contractStatus: String = "",
    @SerializedName("maxAmount")
    val maxTransactionAmount: String = ""
)
