/*
 * Gson serializes this body to report a client-side error: client id, app version, request url and
 * exception type, with platform defaulting to "ANDROID" and response left optional.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.log

import com.google.gson.annotations.SerializedName

data class LogRequestModel(
    @SerializedName("clientId") val clientId: String,
    @SerializedName("platform") val platform: String = "ANDROID",
    @SerializedName("version") val version: Int,
    @SerializedName("url") val url: String,
    @SerializedName("exceptionType") val exceptionType: String,
    @SerializedName("response") val response: String? = null
)
