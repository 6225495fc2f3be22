/*
 * Holds the token reply Gson parses from JSON, including an optional nested session.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.auth

import com.google.gson.annotations.SerializedName

/**
 * Apart from id and session, every field is declared non-null with no default.
 */
data class TokenRemoteResponse(
    @SerializedName("id") val id: String?,
    @SerializedName("expiresIn") val expiresIn: String,
    @SerializedName("refreshToken") val refreshToken: String,
    @SerializedName("session") val session: SessionResp?,
    @SerializedName("signup") val signup: Boolean,
    @SerializedName("token") val token: String,
    @SerializedName("type") val type: String
)
