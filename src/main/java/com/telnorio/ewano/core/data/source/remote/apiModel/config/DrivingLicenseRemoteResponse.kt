/*
 * Wraps the driving licence section: status and title strings, an optional badge, and a required
 * config holding the wage and the commission.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DrivingLicenseRemoteResponse(
    @SerializedName("status")
    val status: String,

    @SerializedName("badge")
    val badge: BadgeRemoteResponse?,

    @SerializedName("title")
    val title: String,

    @SerializedName("config")
    val config: DrivingLicenseConfigRemoteResponse
)
