/*
 * Error-body result that wraps only a status and has no data field.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ResultRemoteResponse(
    @SerializedName("status")
    val status: StatusRemoteResponse
)
