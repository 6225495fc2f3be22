/*
 * Gson response model carrying an id together with a token and its matching refresh token, all as
 * strings.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.auth

import com.google.gson.annotations.SerializedName

data class ProductGeneratedTokenResp(
    @SerializedName("id")
    var id: String,
    @SerializedName("token")
    var token: String,
    @SerializedName("refreshToken")
    var refreshToken: String
)
