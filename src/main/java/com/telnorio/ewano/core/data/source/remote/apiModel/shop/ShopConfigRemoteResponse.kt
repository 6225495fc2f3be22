/*
 * Gson maps a shop config JSON object's home, categories, shops, tags, labels and info keys onto
 * these properties.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.shop

import com.google.gson.annotations.SerializedName

data class ShopConfigRemoteResponse(
    @SerializedName("home")
    val shopHome: ShopHomeRemoteResponse,
    @SerializedName("categories")
    val categories: List<CategoryRemoteResponse>,
    @SerializedName("shops")
    val shops: List<ShopItemRemoteResponse>,
    @SerializedName("tags")
    val tags: List<TagRemoteResponse>,
    @SerializedName("labels")
    val labels: List<LabelRemoteResponse>,
    @SerializedName("info")
    val info: List<InfoRemoteResponse>,
)
