/*
 * Gson model with url and shippingUrl, declared non-null unlike the nullable pair in Action.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ActionRemoteResponse(
    @SerializedName("url")
    val url: String,
    @SerializedName("shippingUrl")
    val shippingUrl: String,
)
