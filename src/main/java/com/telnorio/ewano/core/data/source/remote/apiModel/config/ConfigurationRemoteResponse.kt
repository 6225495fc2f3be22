/*
 * Models the remote configuration response as basic settings, core services, and lists of web view
 * and browser services.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * webViewServices is read from the "webviewServices" key, so the two spellings must stay in step.
 */
@Keep
data class ConfigurationRemoteResponse(
    @SerializedName("basic")
    val basic: BasicRemoteResponse,
    @SerializedName("coreServices")
    val coreServices: CoreServicesRemoteResponse,
    @SerializedName("webviewServices")
    val webViewServices: List<WebViewServicesRemoteResponse>,
    @SerializedName("browserServices")
    val browserServices: List<BrowserServicesRemoteResponse>
)
