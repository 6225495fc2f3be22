package com.telnorio.ewano.core.data.source.remote.apiModel.config

import com.google.gson.annotations.SerializedName

/**
 * A shop tag; mapped by toShopTagsEntity.
 */
data class ShopTagsRemoteResponse(
    @SerializedName("name")
    val name: String,
    @SerializedName("code")
    val code: String
)
