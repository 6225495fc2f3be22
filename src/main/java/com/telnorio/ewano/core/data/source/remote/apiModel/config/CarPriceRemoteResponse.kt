/*
 * Gson model of a car price entry, with its status, title and optional badge, plus settings read
 * from the JSON key config.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CarPriceRemoteResponse(
    @SerializedName("status")
    val status: String,
    @SerializedName("badge")
    val badge: BadgeRemoteResponse?,
    @SerializedName("title")
    val title: String,
    @SerializedName("config")
    val config: CarPriceConfigRemoteResponse
)
