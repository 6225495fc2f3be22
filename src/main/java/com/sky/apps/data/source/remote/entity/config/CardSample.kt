/*
 * Holds the card sample image URLs that Gson reads from the imageUrls key.
 */
package com.sky.apps.data.source.remote.entity.config

import com.google.gson.annotations.SerializedName

data class CardSample(
    @SerializedName("imageUrls")
    val imageUrls: List<String>
)
