/*
 * Error-body meta holding a non-null transactionId that has no default value.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class MetaRemoteResponse(
    @SerializedName("transactionId")
    val transactionId: String
)
