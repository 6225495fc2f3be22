/*
 * Gson maps the EvriNex entry: title, status and an optional badge.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Unlike the card balance and DraviRex entries, no config object is mapped here.
 */
@Keep
data class EvriNexRemoteResponse(
    @SerializedName("title")
    val title: String,
    @SerializedName("status")
    val status: String,
    @SerializedName("badge")
    val badge: BadgeRemoteResponse?,
)
