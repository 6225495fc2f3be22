/*
 * Holds one top-up provider's image URL, status and title, which Gson reads from the JSON keys of
 * the same names.
 */
package com.sky.apps.data.source.remote.entity.config

import com.google.gson.annotations.SerializedName

data class TopupProviderInfo(
    @SerializedName("imageUrl")
    val imageUrl: String,
    @SerializedName("status")
    val status: String,
    @SerializedName("title")
    val title: String
)
