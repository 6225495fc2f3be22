/*
 * Carries one banner block parsed from JSON: a type string and the ShopItemRemoteResponse entries
 * listed under it.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.config

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class ShopBannerRemoteResponse(
    @SerializedName("type")
    val type: String,
    @SerializedName("items")
    val items: List<ShopItemRemoteResponse>
)
