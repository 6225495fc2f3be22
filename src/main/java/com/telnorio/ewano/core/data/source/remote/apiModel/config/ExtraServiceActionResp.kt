/*
 * Describes an action with an event name, a type, a URL and an optional page.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The JSON key shippingUrl is read into callBackUrl, so its Kotlin name differs from its key.
 */
@Keep
data class ExtraServiceActionResp(
    @SerializedName("fcmEvent")
    val fcmEvent: String,

    @SerializedName("type")
    val type: String,

    @SerializedName("url")
    val url: String,

    @SerializedName("page")
    val page: String?,

    @SerializedName("shippingUrl")
    val callBackUrl: String?
)
