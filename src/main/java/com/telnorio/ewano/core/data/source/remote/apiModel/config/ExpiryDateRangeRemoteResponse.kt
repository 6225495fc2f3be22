/*
 * Holds a from/to pair of strings, and either one may be null when the JSON omits it.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ExpiryDateRangeRemoteResponse(
    @SerializedName("from")
    val from: String?,
    @SerializedName("to")
    val to: String?
)
