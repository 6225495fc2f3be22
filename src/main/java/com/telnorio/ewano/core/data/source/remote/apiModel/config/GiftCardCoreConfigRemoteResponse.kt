/*
 * Wraps the gift card's core config, which carries only a nullable status string.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GiftCardCoreConfigRemoteResponse(
    @SerializedName("status")
    val status: String?
)
