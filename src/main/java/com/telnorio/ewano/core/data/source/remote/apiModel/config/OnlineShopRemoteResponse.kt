/*
 * Holds the parsed online-shop config block: a title and status plus the list of shops it groups.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class OnlineShopRemoteResponse(
    @SerializedName("title") val title: String,
    @SerializedName("status") val status: String,
    @SerializedName("shops") val shops: List<OnlineShopsRemoteResponse>
)
