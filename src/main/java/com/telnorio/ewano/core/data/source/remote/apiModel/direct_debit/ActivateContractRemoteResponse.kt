/*
 * Response model with an id and a redirectUrl, each bound by Gson to the JSON key of the same
 * name.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.direct_debit

import com.google.gson.annotations.SerializedName

data class ActivateContractRemoteResponse(
    @SerializedName("id")
    val id: String,
    @SerializedName("redirectUrl")
    val redirectUrl: String
)
