/*
 * Describes one shop read from JSON: status, title, description, image, an optional badge, its
 * tags and branches, linked balance IDs, and a flag for showing it only from a welfare card.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.config

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class ShopsRemoteResponse(
    @SerializedName("status")
    val status: String,
    @SerializedName("badge")
    val badge: BadgeRemoteResponse?,
    @SerializedName("imageUrl")
    val imageUrl: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("tags")
    val tags: List<ShopTagsRemoteResponse>,
    @SerializedName("branches")
    val branches: List<ShopBranchesRemoteResponse>,
    @SerializedName("balanceIds")
    val balanceIds: List<String>,
    @SerializedName("onlyShowFromWelfareCard")
    val onlyShowFromWelfareCard: Boolean
)
