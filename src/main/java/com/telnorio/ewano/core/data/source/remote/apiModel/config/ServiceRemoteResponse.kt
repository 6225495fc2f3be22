/*
 * Gson model for one service entry holding its badge, code, config, status and title, each
 * nullable, so a missing key leaves null for callers to handle.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ServiceRemoteResponse(
    @SerializedName("badge")
    val badgeRemoteResponse: BadgeRemoteResponse?,
    @SerializedName("code")
    val code: String?,
    @SerializedName("config")
    val configs: NewConfigsRemoteResponse?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("title")
    val title: String?,
    )
