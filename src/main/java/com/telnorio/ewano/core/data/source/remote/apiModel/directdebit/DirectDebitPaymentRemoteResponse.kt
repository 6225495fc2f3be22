/*
 * Response model of provider, referenceId and transactionId, each bound to its Gson key.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.directdebit

import com.google.gson.annotations.SerializedName

/**
 * All three are mutable vars defaulting to an empty string, so a no-argument constructor exists.
 */
data class DirectDebitPaymentRemoteResponse(
    @SerializedName("provider")
    var provider: String = "",
    @SerializedName("referenceId")
    var referenceId: String = "",
    @SerializedName("transactionId")
    var transactionId: String = ""
)
