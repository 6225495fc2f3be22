/*
 * Gson model of an action; every field is nullable, so any key absent from the JSON reads as null.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Action(
    @SerializedName("fcmEvent")
    val fcmEvent: String?,
    @SerializedName("shippingUrl")
    val shippingUrl: String?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("url")
    val url: String?
)
