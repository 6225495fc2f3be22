/*
 * Holds one shop branch read from JSON. The coordinates arrive as strings, so callers must parse
 * lat and lng before using them as numbers.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.config

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class ShopBranchesRemoteResponse(
    @SerializedName("name")
    val name: String,
    @SerializedName("address")
    val address: String,
    @SerializedName("tel")
    val tel: String,
    @SerializedName("lat")
    val lat: String,
    @SerializedName("lng")
    val lng: String
)
