/*
 * Carries maintenance-mode config as Gson reads it from JSON; the start and end times stay
 * unparsed strings.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class MaintenanceModeRemoteResponse(
    @SerializedName("enable")
    val enable: Boolean,
    @SerializedName("startTime")
    val startTime: String,
    @SerializedName("endTime")
    val endTime: String,
    @SerializedName("content")
    val content: String,
)
