/*
 * Gson maps a JSON token response onto this class: an id, a token and a refresh token.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.thirdParty

import com.google.gson.annotations.SerializedName

data class ThirdPartyGeneratedTokenRemoteResponse(
    @SerializedName("id") var id: String,
    @SerializedName("token") var token: String,
    @SerializedName("refreshToken") var refreshToken: String,
)
