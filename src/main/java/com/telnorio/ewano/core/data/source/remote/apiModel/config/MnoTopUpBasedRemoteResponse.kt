/*
 * Describes one mno entry for top-ups as Gson reads it, with a thumbnail, recharge types, and
 * separate lists of valid and post-paid prefixes.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The JSON key thumbnail is read into iconUrl, so renaming the property keeps the mapping, while
 * changing the key string breaks it.
 */
@Keep
data class MnoTopUpBasedRemoteResponse(
    @SerializedName("title")
    val title: String,
    @SerializedName("mno")
    val mno: String,
    @SerializedName("status")
    val status: String,
    @SerializedName("imageUrl")
    val imageUrl: String,
    @SerializedName("thumbnail")
    val iconUrl: String,
    @SerializedName("isDefault")
    val isDefault: Boolean,
    @SerializedName("rechargeTypes")
    val rechargeTypes: List<RechargeTypesRemoteResponse>,
    @SerializedName("validPrefixes")
    val validPrefixes: List<String>,
    @SerializedName("postPaidPrefixes")
    val postPaidPrefixes: List<String>,
)
