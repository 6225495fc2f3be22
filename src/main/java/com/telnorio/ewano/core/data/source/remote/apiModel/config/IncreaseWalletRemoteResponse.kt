/*
 * Groups a wallet increase section read from JSON: a title, a status string, an optional badge and
 * the nested amount config.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Only badge may be null; config is declared non-null and always carries the amount limits.
 */
@Keep
data class IncreaseWalletRemoteResponse(
    @SerializedName("title")
    val title: String,
    @SerializedName("status")
    val status: String,
    @SerializedName("badge")
    val badge: BadgeRemoteResponse?,
    @SerializedName("config")
    val increaseWalletCoreConfig: IncreaseWalletCoreConfigRemoteResponse
)
