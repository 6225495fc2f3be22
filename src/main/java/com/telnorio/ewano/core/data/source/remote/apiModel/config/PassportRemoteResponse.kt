/*
 * Gson model for passport settings: status and title text, an optional badge, and a nested config
 * object parsed into PassportConfigConfigRemoteResponse.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.config

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class PassportRemoteResponse(
    @SerializedName("status")
    val status: String,
    @SerializedName("badge")
    val badge: BadgeRemoteResponse?,
    @SerializedName("title")
    val title: String,
    @SerializedName("config")
    val config: PassportConfigConfigRemoteResponse,
)
