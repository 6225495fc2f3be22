/*
 * Groups update version data for three platforms, android, ios and pwa, each parsed as an
 * UpdateVersionRemoteResponse.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AppUpdateVersionRemoteResponse(
    @SerializedName("android") val android: UpdateVersionRemoteResponse,
    @SerializedName("ios") val ios: UpdateVersionRemoteResponse,
    @SerializedName("pwa") val pwa: UpdateVersionRemoteResponse
)
