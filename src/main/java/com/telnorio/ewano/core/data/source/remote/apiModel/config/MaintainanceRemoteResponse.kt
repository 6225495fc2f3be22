/*
 * Holds maintenance content and its start and end times as nullable strings, so Gson leaves absent
 * keys null.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class MaintainanceRemoteResponse(
    @SerializedName("content") val content: String?,
    @SerializedName("endTime") val endTime: String?,
    @SerializedName("startTime") val startTime: String?,
)
