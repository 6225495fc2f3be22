/*
 * Models the card management section; the SerializedName annotation maps the JSON "config" key
 * onto the differently named cardManagementCoreConfig property.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CardManagementRemoteResponse(
    @SerializedName("title")
    val title: String,
    @SerializedName("status")
    val status: String,
    @SerializedName("config")
    val cardManagementCoreConfig: CardManagementCoreConfigRemoteResponse,
)
