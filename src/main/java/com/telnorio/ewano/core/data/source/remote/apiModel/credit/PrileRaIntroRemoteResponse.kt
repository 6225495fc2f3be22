/*
 * Holds one intro page parsed by Gson; its image URL, title and description are nullable and
 * default to empty strings.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.credit

import com.google.gson.annotations.SerializedName

data class PrileRaIntroRemoteResponse(
    @SerializedName("imageUrl")
    val imageUrl: String? = "",
    @SerializedName("title")
    val title: String? = "",
    @SerializedName("description")
    val description: String? = "",
)
