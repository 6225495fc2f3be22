/*
 * Gson response model holding a token, refresh token, session id, provider id, type and expiry,
 * each read under the JSON key in its annotation.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.auth

import com.google.gson.annotations.SerializedName

/**
 * expiresIn is typed as a String, so callers must parse it before doing any time arithmetic with
 * it.
 */
data class RefreshTokenResp(
    @SerializedName("ecmProviderId")
    val ecmProviderId: String,
    @SerializedName("expiresIn")
    val expiresIn: String,
    @SerializedName("refreshToken")
    val refreshToken: String,
    @SerializedName("sessionId")
    val sessionId: String,
    @SerializedName("token")
    val token: String,
    @SerializedName("type")
    val type: String
)
