/*
 * Gson model pairing the JSON "clientId" and "userId" strings; neither property has a default
 * value.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.profile

import com.google.gson.annotations.SerializedName

data class ReferralsRemoteResponse(
    @SerializedName("clientId")
    var clientId: String,
    @SerializedName("userId")
    val userId: String
)
