/*
 * Gson model holding the single url that a browser service action refers to.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BrowserServiceActionRemoteResponse(
    @SerializedName("url")
    val url: String
)
