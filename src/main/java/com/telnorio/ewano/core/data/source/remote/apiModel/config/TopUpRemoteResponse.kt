/*
 * Describes the top-up section of the remote config: its title, status, optional badge, and the
 * core config under the JSON key config.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TopUpRemoteResponse(
    @SerializedName("title")
    val title: String,
    @SerializedName("status")
    val status: String,
    @SerializedName("badge")
    val badge: BadgeRemoteResponse?,
    @SerializedName("config")
    val topUpCoreConfig: TopUpCoreConfigRemoteResponse
)
