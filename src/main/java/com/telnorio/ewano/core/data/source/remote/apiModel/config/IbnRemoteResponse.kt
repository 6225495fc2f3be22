/*
 * Gson builds this from JSON keys title, status, badge and config, where badge may be null when
 * the key is absent.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.config

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class IbnRemoteResponse(
    @SerializedName("title")
    val title: String,

    @SerializedName("status")
    val status: String,

    @SerializedName("badge")
    val badge: BadgeRemoteResponse?,

    @SerializedName("config")
    val config:IbnConfigRemoteResponse,
)
