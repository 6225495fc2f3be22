/*
 * Describes one shop entry inside the online-shop config, as Gson fills it from the JSON keys
 * named in each annotation.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class OnlineShopsRemoteResponse(
    @SerializedName("imageUrl") val imageUrl: String,
    @SerializedName("description") val description: String,
    @SerializedName("title") val title: String,
    @SerializedName("badge") val badge: BadgeRemoteResponse?,
    @SerializedName("status") val status: String,
    @SerializedName("code") val code: String,
    @SerializedName("tags") val tags: List<ShopTagsRemoteResponse>,
    @SerializedName("balanceIds") val balanceIds: List<String>,
    @SerializedName("onlyShowFromWelfareCard") val onlyShowFromWelfareCard: Boolean,
)
