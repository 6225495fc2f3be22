/*
 * Describes the gift card section: a required title and status, an optional badge, and the nested
 * core config read from the JSON key config.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GiftCardRemoteResponse(
    @SerializedName("title")
    val title: String,
    @SerializedName("status")
    val status: String,
    @SerializedName("badge")
    val badge: BadgeRemoteResponse?,
    @SerializedName("config")
    val giftCardCoreConfig: GiftCardCoreConfigRemoteResponse,
)
