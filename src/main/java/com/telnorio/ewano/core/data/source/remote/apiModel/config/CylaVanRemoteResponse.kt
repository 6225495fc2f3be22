/*
 * Gson model of a titled item with a status, an optional badge and a config object.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CylaVanRemoteResponse(
    @SerializedName("status") val status: String,
    @SerializedName("badge") val badge: BadgeRemoteResponse?,
    @SerializedName("title") val title: String,
    @SerializedName("config") val config: CylaVanConfigRemoteResponse
)
