/*
 * Error-body shape mirroring the envelope, but its meta, result and status are non-null and have
 * no defaults.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ErrorBodyRemoteResponse(
    @SerializedName("meta")
    val meta: MetaRemoteResponse,
    @SerializedName("result")
    val result: ResultRemoteResponse,
    @SerializedName("status")
    val status: StatusXRemoteResponse
)
