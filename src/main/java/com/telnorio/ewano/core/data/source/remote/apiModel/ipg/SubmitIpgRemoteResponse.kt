/*
 * Maps the JSON keys id and url to paymentId and ipgUrl, both defaulting to empty strings.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.ipg

import com.google.gson.annotations.SerializedName

data class SubmitIpgRemoteResponse(
    @SerializedName("id") var paymentId: String = "",
    @SerializedName("url") var ipgUrl: String = "",
)
