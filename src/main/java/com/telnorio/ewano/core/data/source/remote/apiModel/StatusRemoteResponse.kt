/*
 * Gson-mapped status payload made of an integer code and a message.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class StatusRemoteResponse(
    @SerializedName("code") val code: Int,
    @SerializedName("message") val message: String,
)
