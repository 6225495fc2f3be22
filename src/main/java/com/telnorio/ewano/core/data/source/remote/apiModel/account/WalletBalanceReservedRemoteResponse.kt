/*
 * Gson reply for a reserved balance; the JSON "value" number is read into the property named long.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.account

import com.google.gson.annotations.SerializedName

data class WalletBalanceReservedRemoteResponse(
    @SerializedName("transactionId")
    val transactionId: String,
    @SerializedName("value")
    val long: Long,
    @SerializedName("type")
    val type: String
)
