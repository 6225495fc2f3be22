/*
 * Gson model of a browser service entry, with a status, a code and an action object that holds a
 * url.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Only status, code and action are typed non-null, and every other field may be null.
 */
@Keep
data class BrowserServicesRemoteResponse(
    @SerializedName("status")
    val status: String,
    @SerializedName("badge")
    val badge: BadgeRemoteResponse?,
    @SerializedName("code")
    val code: String,
    @SerializedName("clientId")
    val clientId: String?,
    @SerializedName("scope")
    val scope: String?,
    @SerializedName("action")
    val action: BrowserServiceActionRemoteResponse,
    @SerializedName("title")
    val title: String?,
    @SerializedName("shippingUrl")
    val shippingUrl: String?,
    @SerializedName("imageUrl")
    val imageUrl: String?
)
