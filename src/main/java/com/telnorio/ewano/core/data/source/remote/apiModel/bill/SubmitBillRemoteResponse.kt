/*
 * Reads a bill submission reply. The JSON type key fills billType, and amount stays a string that
 * defaults to "0".
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.bill

import com.google.gson.annotations.SerializedName

data class SubmitBillRemoteResponse(
    @SerializedName("paymentId") var paymentId: String = "",
    @SerializedName("type") var billType: String = "",
    @SerializedName("amount") var amount: String = "0",
)
