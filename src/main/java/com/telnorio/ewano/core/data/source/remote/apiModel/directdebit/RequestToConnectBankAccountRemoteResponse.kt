/*
 * Response model with an id and a redirectUrl, each bound to its Gson key.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.directdebit

import com.google.gson.annotations.SerializedName

/**
 * Both are mutable vars defaulting to an empty string.
 */
data class RequestToConnectBankAccountRemoteResponse(
    @SerializedName("id")
    var id: String = "",
    @SerializedName("redirectUrl")
    var redirectUrl: String = ""
)
