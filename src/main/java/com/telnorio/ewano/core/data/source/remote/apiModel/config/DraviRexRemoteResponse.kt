/*
 * Gson maps the DraviRex entry, whose "config" key holds DraviRexConfigRemoteResponse.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * badge is nullable and may be missing from the JSON.
 */
@Keep
data class DraviRexRemoteResponse(
    @SerializedName("status")
    val status: String,
    @SerializedName("badge")
    val badge: BadgeRemoteResponse?,
    @SerializedName("title")
    val title: String,
    @SerializedName("config")
    val config: DraviRexConfigRemoteResponse
)
