/*
 * Gson model of a bill service config entry, with its title, status and optional badge, plus its
 * settings read from the JSON key config.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BillServiceRemoteResponse(
    @SerializedName("title")
    val title: String = "",
    @SerializedName("status")
    val status: String,
    @SerializedName("badge")
    val badge: BadgeRemoteResponse?,
    @SerializedName("config")
    val billServiceCoreConfig: BillServiceCoreConfigRemoteResponse
)
