/*
 * Describes one web-view service as the server sends it: status, code, clientId, scope, title,
 * name, a nested action and an optional badge.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.config

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * badge is the only nullable property, so callers must handle a missing badge.
 */
@Keep
data class WebViewServicesRemoteResponse(
    @SerializedName("status")
    val status: String,
    @SerializedName("badge")
    val badge: BadgeRemoteResponse?,
    @SerializedName("code")
    val code: String,
    @SerializedName("clientId")
    val clientId: String,
    @SerializedName("scope")
    val scope: String,
    @SerializedName("action")
    val action: ActionRemoteResponse,
    @SerializedName("title")
    val title: String,
    @SerializedName("name")
    val name: String
)
