/*
 * Holds four strings read from the JSON keys ewano-config, ewano-content, ewano-shops and
 * ewano-error-messages.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class HashedDataRemoteResponse(
    @SerializedName("ewano-config") val hashedConfig: String,
    @SerializedName("ewano-content") val hashedContent: String,
    @SerializedName("ewano-shops") val hashedShops: String,
    @SerializedName("ewano-error-messages") val hashedErrorMessages: String
)
