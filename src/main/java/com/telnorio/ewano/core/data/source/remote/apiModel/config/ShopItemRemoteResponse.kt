/*
 * Pairs an item code with its image URL. imageUrl has no @SerializedName, so its JSON key is the
 * property name itself.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.config

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class ShopItemRemoteResponse(
    @SerializedName("code")
    val code: String,
    val imageUrl: String
)
